/*
 * Draws the payment sheet's close icon from a loaded drawable, a localized description string and
 * the theme's icon tint, unless the composer lets the call be skipped.
 */
package paymentsheet.compose;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CloseButtonContent implements Function2 {
    /**
     * The class holds no state, so one shared instance serves every caller.
     */
    public static final CloseButtonContent INSTANCE = new CloseButtonContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        runtime.Composer composer = (runtime.Composer) composerArg;
        // Skipping needs both conditions: the low two bits of the changed value equal 2 and
        // composer.canSkip() is true; for example 6 & 3 is 2, so it may skip, while 3 & 3 is 3, so
        // it always draws.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.canSkip()) {
            composer.skip();
        } else {
            widgets.Icons.icon(resources.Painters.load(sheet.Drawables.stripe_ic_paymentsheet_close, composer), resources.Strings.get(sheet.PaymentSheetStrings.stripe_paymentsheet_close, composer), null, theme.Themes.colors(composer).iconTint, composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
