package paymentsheet.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.currentComposer
import y0.compose

/** The sheet's back icon, tinted from the theme, with its description: the second of the header's icons. */
object SecondaryContentLambda : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as runtime.Composer
        // The low two bits of changed equal 2 when no input changed. If the composer also allows
        // skipping, the last output is kept and the icon is not redrawn.
        if ((changed as Number).toInt() and 3 == 2 && c.canSkip()) {
            c.skip()
        } else {
            widgets.Icons.icon(
                resources.Painters.load(sheet.Drawables.stripe_ic_paymentsheet_back, c),
                resources.Strings.get(sheet.PaymentSheetStrings.stripe_paymentsheet_back, c), null, theme.Themes.colors(c).iconTint, c, 0, 4,
            )
        }
        return Unit
    }
}

/** The preview of the header's icons: the close and the back icon side by side. */
object PreviewContentLambda : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as runtime.Composer).compose(0) {
            Row {
                // The close icon comes first, then the back icon, from left to right.
                ComposableSingletons.ComposableLambdaMain.invoke(currentComposer, 0)
                ComposableSingletons.ComposableLambdaSecondary.invoke(currentComposer, 0)
            }
        }
        return Unit
    }
}
