/*
 * A coroutine body that folds each incoming SheetState into holder.state. invoke creates a fresh
 * collector carrying the value and runs invokeSuspend directly, returning Unit. The update
 * replaces the current ScreenState with a copy that changes a single boolean and resets the
 * remaining fields that copy receives.
 */
package app.paymentsheet;

import app.sheetstate.SheetState;

import kotlin.Unit;

import app.pending.PendingState;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateUpdateCollector extends ef.i_2 implements Function2<Object, Object, Object> {
    public Object value;
    public final SheetStateHolder holder;

    public StateUpdateCollector(SheetStateHolder holder, cf.c_2 scope) {
        super(2, scope);
        this.holder = holder;
    }

    @Override
    public final cf.c_2 create(Object value, cf.c_2 scope) {
        var collector = new StateUpdateCollector(holder, scope);
        collector.value = value;
        return collector;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        StateUpdateCollector collector = (StateUpdateCollector) create((SheetState) o, cf.c_2.of(o1));
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        SheetState sheetState = (SheetState) this.value;
        MutableStateFlow<Object> flow = holder.state;

        Object previous;
        ScreenState state;
        PendingState pending;

        // The loop retries until compareAndSet succeeds, so an update made by another thread
        // between the read and the write is not overwritten. holder.pending is re-read on each
        // retry. The boolean becomes pending.active when pending is set; otherwise it is true only
        // if sheetState is non-null and state.closed is false. For example, with pending null, a
        // non-null sheetState and closed false, the result is true.
        do {
            previous = flow.getValue();
            state = (ScreenState) previous;
            pending = holder.pending;
        } while (!flow.compareAndSet(previous, ScreenState.copy(state, null, pending != null ? pending.active : sheetState != null && !state.closed, null, false, null, null, 61)));

        return Unit.INSTANCE;
    }
}
