package ke;

import dagger.internal.Factory;
import dagger.internal.SetFactory;
import java.util.List;
import java.util.Set;

/** Dagger's {@code SetFactory} under its generated name: a set of the individual providers' values and the collection providers' elements. */
public final class i_2 implements h {
    private final Factory<Set<Object>> set;

    public i_2(List<h> individual, List<h> collections) {
        SetFactory.Builder<Object> builder = SetFactory.builder(individual.size(), collections.size());
        for (h provider : individual) {
            builder.addProvider(provider);
        }
        for (h provider : collections) {
            builder.addCollectionProvider((dagger.internal.Provider) provider);
        }
        set = builder.build();
    }

    @Override
    public Object get() {
        return set.get();
    }
}
