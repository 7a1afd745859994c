/*
 * A no-argument callback that forwards one item entry to a Function1. Variant 0 passes the entry's
 * action. Any other variant passes a new LoadedSheetState built from the entry's item, with its
 * other two arguments null.
 */
package paymentsheet.compose;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SheetCallbackLambda implements Function0 {
    public final Function1 callback;
    public final sheet.ItemEntry itemEntry;
    public final int variant;

    public SheetCallbackLambda(Function1 callback, sheet.ItemEntry itemEntry, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.itemEntry = itemEntry;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                sheet.SheetAction action = this.itemEntry.action;
                this.callback.invoke(action);
                return Unit.INSTANCE;
            default:
                // A fresh LoadedSheetState is created on each call, so repeated calls give the
                // callback distinct objects.
                states.LoadedSheetState loadedSheetState = new states.LoadedSheetState(this.itemEntry.item, null, null);
                this.callback.invoke(loadedSheetState);
                return Unit.INSTANCE;
        }
    }
}
