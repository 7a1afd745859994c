package di;

/** A provider bound in the feature graph: Dagger's internal {@code Provider}, the type {@code ke.h} names. */
public interface Binding extends Source {
}
