package app.flow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Kind 0 returns the callback result directly; other kinds unwrap it one level as a StateFlow.
 */
public final class ValueInvoker implements Function0 {
    public final Function1 callback;
    public final StateFlow state;
    public final int kind;

    public ValueInvoker(Function1 callback, StateFlow state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return this.callback.invoke(this.state.getValue());
            }
            default: {
                // The callback must return a StateFlow, or this cast fails.
                return ((StateFlow) this.callback.invoke(this.state.getValue())).getValue();
            }
        }
    }
}
