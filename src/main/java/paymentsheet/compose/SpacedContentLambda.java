/*
 * Holds the spacing, enabled flag, content callback and modifier for a spaced tab, and renders it
 * through TabComposables.spacedTab when called with a composer, returning Unit.
 */
package paymentsheet.compose;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SpacedContentLambda implements Function2 {
    public final Function0 content;
    public final boolean enabled;
    public final androidx.compose.ui.Modifier modifier;
    public final float spacing;

    public SpacedContentLambda(float spacing, boolean enabled, Function0 content, androidx.compose.ui.Modifier modifier, int changed) {
        this.spacing = spacing;
        this.enabled = enabled;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }

    public final int changed;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        runtime.Composer composer = (runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 of changed is set before updateChangedFlags, so changed 0 becomes 1 and changed 2
        // becomes 3.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TabComposables.spacedTab(this.spacing, this.enabled, this.content, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
