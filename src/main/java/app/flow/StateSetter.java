package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import androidx.compose.runtime.snapshots.Snapshot;

/**
 * Each emitted value is stored into the holder; kind decides only whether the value is cast.
 */
public final class StateSetter implements FlowCollector {
    public final ValueHolder state;
    public final int kind;

    public StateSetter(ValueHolder state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        ValueHolder holder;
        switch (kind) {
            case 0: {
                holder = (ValueHolder) this.state;
                holder.setValue(value);
                return Unit.INSTANCE;
            }
            case 1: {
                holder = (ValueHolder) this.state;
                holder.setValue(value);
                return Unit.INSTANCE;
            }
            case 2: {
                holder = (ValueHolder) this.state;
                holder.setValue(value);
                return Unit.INSTANCE;
            }
            default: {
                // The last branch casts to Snapshot first, so a value of another type throws
                // ClassCastException.
                Snapshot snap = (Snapshot) value;
                holder = (ValueHolder) this.state;
                holder.setValue(snap);
                return Unit.INSTANCE;
            }
        }
    }
}
