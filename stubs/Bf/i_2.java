package Bf;

/**
 * Stand-in for kotlinx.coroutines.flow.FlowCollector under its generated name: g is emit, with
 * the continuation passed by hand (typed Object so that Kotlin does not read g as suspend).
 */
public interface i_2<T> {
    Object g(T value, Object continuation);
}
