package ke;

import dagger.internal.InstanceFactory;

/** Dagger's {@code InstanceFactory} under its generated name: {@code a} is create, {@code b} createNullable. */
public final class e_2 extends inject.InstanceHolder implements h {
    private e_2(Object instance) {
        super(instance);
    }

    public static e_2 a(Object instance) {
        return new e_2(InstanceFactory.create(instance).get());
    }

    public static e_2 b(Object instance) {
        return new e_2(instance);
    }
}
