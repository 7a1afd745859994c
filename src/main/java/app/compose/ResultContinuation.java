/*
 * A continuation for MandateType.resolve. Each resumption stores the result, sets the top bit of
 * label, and re-enters owner.resolve with null and this continuation.
 */
package app.compose;

import app.paymentui.compose.MandateType;

public final class ResultContinuation extends ef.c_2 {
    public Object result;
    public int label;
    public Object data;
    public Bf.i_2 coroutine;
    public final MandateType owner;

    public ResultContinuation(MandateType owner, cf.c_2 scope) {
        super(scope);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.resolve(null, this);
    }
}
