package Xe;

/** Dagger's {@code Lazy} under its generated name. */
public interface a_2 extends dagger.Lazy<Object> {
}
