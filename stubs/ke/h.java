package ke;

/** Dagger's internal {@code Provider} under its generated name. */
public interface h extends dagger.internal.Provider<Object> {
}
