/*
 * Flow collector that writes each emitted value into a Compose MutableState and returns Unit at
 * once, so it never suspends.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.Snapshot;

public final class StateSetter implements FlowCollector {
    public final MutableState state;
    public final int kind;

    public StateSetter(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Kinds 0, 1 and 2 store the value unchanged. Any other kind first casts it to Snapshot,
        // so a value of another type there throws ClassCastException.
        switch (kind) {
            case 0: {
                this.state.setValue(value);
                return Unit.INSTANCE;
            }
            case 1: {
                this.state.setValue(value);
                return Unit.INSTANCE;
            }
            case 2: {
                this.state.setValue(value);
                return Unit.INSTANCE;
            }
            default: {
                this.state.setValue((Snapshot) value);
                return Unit.INSTANCE;
            }
        }
    }
}
