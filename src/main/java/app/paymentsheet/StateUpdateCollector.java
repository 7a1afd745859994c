package app.paymentsheet;

import Bf.n0_2;

import app.sheetstate.SheetState;

import Ye.z_2;

import app.pending.PendingState;

/**
 * Copies each new SheetState into the holder's ScreenState flow, recomputing only the visibility
 * flag.
 */
public final class StateUpdateCollector extends ef.i_2 implements mf.e_2 {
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
        // Runs the body straight away on a fresh instance and returns unit without suspending.
        StateUpdateCollector collector = (StateUpdateCollector) create((SheetState) o, cf.c_2.of(o1));
        z_2 unit = z_2.a;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        df.a_2 suspended = df.a_2.COROUTINE_SUSPENDED;
        lh.h.T(o);
        SheetState sheetState = (SheetState) this.value;
        SheetStateHolder holderLocal = this.holder;
        n0_2 flow = holderLocal.state;

        Object previous;
        ScreenState state;
        PendingState pending;

        // Compare-and-set loop: if another writer changes the flow in between, it rereads and
        // tries again, so no update is lost.
        do {
            Object current;

            previous = current = flow.getValue();
            state = (ScreenState) current;
            pending = holderLocal.pending;
        } while (!flow.i(previous, ScreenState.copy(state, null, pending != null ? pending.active : sheetState != null && !state.closed, null, false, null, null, 61)));

        return z_2.a;
    }
}
