package Bf;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Stand-in for kotlinx.coroutines.flow.FlowCollector under its generated name: it is the real
 * FlowCollector, and g is emit called with the continuation passed by hand (typed Object so that
 * Kotlin does not read g as suspend).
 */
public interface i_2<T> extends FlowCollector<T> {
    @SuppressWarnings("unchecked")
    default Object g(T value, Object continuation) {
        return emit(value, (Continuation<? super kotlin.Unit>) continuation);
    }
}
