/*
 * Holds the arguments for a form tab and, when called with a composer, renders it through
 * TabComposables.formTab and returns Unit. Unlike the sibling tab holders, it has no variant
 * switch and no changed field.
 */
package paymentsheet.compose;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FormLambda implements Function2 {
    public final boolean isEnabled;
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 onFinish;
    public final Function1 onSubmit;
    public final sheet.TabItem tabItem;

    /**
     * Fields are assigned in argument order; onFinish is a Function0 while onChange and onSubmit
     * are both Function1, so swapping those two at a call site still compiles.
     */
    public FormLambda(sheet.TabItem tabItem, float spacing, boolean showHeader, boolean isEnabled, boolean showFooter, Function0 onFinish, Function1 onChange, Function1 onSubmit, androidx.compose.ui.Modifier modifier, int flags) {
        this.tabItem = tabItem;
        this.spacing = spacing;
        this.showHeader = showHeader;
        this.isEnabled = isEnabled;
        this.showFooter = showFooter;
        this.onFinish = onFinish;
        this.onChange = onChange;
        this.onSubmit = onSubmit;
        this.modifier = modifier;
    }

    public final boolean showFooter;
    public final boolean showHeader;
    public final float spacing;
    public final Function1 onChange;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        runtime.Composer composer = (runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags come from the constant 1, so they are the same on every invocation.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments follow the constructor's order exactly, from tabItem through modifier,
        // followed by the composer and the flags.
        TabComposables.formTab(this.tabItem, this.spacing, this.showHeader, this.isEnabled, this.showFooter, this.onFinish, this.onChange, this.onSubmit, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
