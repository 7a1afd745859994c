package di;

/** The feature graph's provider: Dagger's internal {@code Provider}, the type {@code ke.h} names. */
public interface Source extends ke.h {
}
