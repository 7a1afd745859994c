package di;

/** Dagger's {@code InstanceFactory} as the feature graph names it. */
public final class Instance extends inject.InstanceHolder implements Binding {
    private Instance(Object instance) {
        super(instance);
    }

    public static Instance of(Object instance) {
        return new Instance(ke.e_2.a(instance).instance);
    }

    public static Instance ofNullable(Object instance) {
        return new Instance(instance);
    }
}
