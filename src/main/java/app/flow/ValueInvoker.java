package app.flow;

import Bf.l0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 returns the callback result directly; other kinds unwrap it one level as an l0_2.
 */
public final class ValueInvoker implements Function0 {
    public final Function1 callback;
    public final l0_2 state;
    public final int kind;

    public ValueInvoker(Function1 callback, l0_2 state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Object value = (this.state).getValue();
                return (this.callback).invoke(value);
            }
            default: {
                Object value = (this.state).getValue();
                Object result = (this.callback).invoke(value);
                // The callback must return an l0_2, or this cast fails.
                l0_2 flow = (l0_2) result;
                return flow.getValue();
            }
        }
    }
}
