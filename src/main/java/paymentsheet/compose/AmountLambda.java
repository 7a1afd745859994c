/*
 * Holds the arguments for one amount row and, when called with a composer, renders that row
 * through OptionComposables.amountRow and returns Unit.
 */
package paymentsheet.compose;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AmountLambda implements Function2 {
    public final long amount;
    public final boolean isEnabled;
    public final Function0 onClick;

    /**
     * The stored changed value is later handed to amountRow as its first argument, ahead of
     * isEnabled and amount.
     */
    public AmountLambda(int changed, boolean isEnabled, long amount, Function0 onClick, int flags) {
        this.onClick = onClick;
        this.amount = amount;
        this.isEnabled = isEnabled;
        this.changed = changed;
    }

    public final int changed;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        runtime.Composer composer = (runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags for amountRow come from the constant 1 rather than from the changed field, so
        // they are the same on every call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        options.OptionComposables.amountRow(this.changed, this.isEnabled, this.amount, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
