/*
 * Holds a form layout, an enabled flag, a callback and a modifier, and on invoke forwards them
 * with the given Composer to one of two composables chosen by caseIndex. Index 0 calls d_2.q and
 * any other value calls e_2.d. Both paths set bit 0 of changedFlags before passing it through
 * updateChangedFlags.
 */
package signup.form;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModifierFormLambda implements Function2 {
    public final int caseIndex;
    public final FormLayout form;
    public final boolean isEnabled;
    public final Function1 mode;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The selector is the last argument, not the first, and it is not range-checked, so both 1 and
     * 7 reach the e_2.d path.
     */
    public ModifierFormLambda(FormLayout formLayout, boolean z, Function1 callback, Modifier modifier, int i, int i2) {
        this.caseIndex = i2;
        this.form = formLayout;
        this.isEnabled = z;
        this.mode = callback;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                FormLayout formLayout = this.form;
                Function1 callback = this.mode;
                Modifier modifier = this.modifier;
                // The arguments reach d_2.q in constructor order, with the composer placed before
                // the updated flags.
                com.bumptech.glide.d_2.q(formLayout, this.isEnabled, callback, modifier, composer, i);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                FormLayout formLayout2 = this.form;
                Function1 callback2 = this.mode;
                Modifier modifier2 = this.modifier;
                // Same arguments and flag handling as case 0; only the target differs.
                com.bumptech.glide.e_2.d(formLayout2, this.isEnabled, callback2, modifier2, composer2, i2);
                return Unit.INSTANCE;
        }
    }
}
