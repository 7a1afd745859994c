package ke;

/** Dagger's internal {@code Factory} under its generated name. */
public interface d_2 extends h, dagger.internal.Factory<Object> {
}
