/*
 * Suspends until the pending job finishes, then passes the value to collector.g and returns that
 * value. resolve runs as a resumable state machine over a ResultContinuation. At label 0 it stores
 * the value and collector and joins the job. Label 1 resumes after the join, and label 2 resumes
 * after g. Each step returns the suspension marker when the callee suspends.
 */
package app.paymentui.compose;

import app.compose.ResultContinuation;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.Job;

/**
 * Resolves values for a collector once pending work is done: resolve waits for the work, then
 * hands the value to the collector and gives it back.
 */
public final class MandateType {
    public final Job pending;
    public final Bf.i_2 collector;

    public MandateType(Job pending, Bf.i_2 collector) {
        this.pending = pending;
        this.collector = collector;
    }

    public final Object resolve(Object value, cf.c_2 continuation) {
        ResultContinuation state;
        // The set top bit marks a re-entry with a continuation this method created, and clearing
        // it exposes the real step. Any other continuation is wrapped in a fresh
        // ResultContinuation.
        if (continuation instanceof ResultContinuation && (((ResultContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (ResultContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new ResultContinuation(this, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                state.data = value;
                state.coroutine = collector;
                state.label = 1;
                if (pending.join(state) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(state.result);
                break;
            case 2:
                ResultKt.throwOnFailure(state.result);
                return state.data;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Both the direct path from label 0 and a resume at label 1 reach here to call the
        // collector.
        state.label = 2;
        if (state.coroutine.g(state.data, state) == suspended) {
            return suspended;
        }
        return state.data;
    }
}
