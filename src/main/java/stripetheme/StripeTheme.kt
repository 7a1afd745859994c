package stripetheme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The payment sheet's text sizes, scaled by the merchant's font size multiplier. */
class TypographyConfig(var fontSizeMultiplier: Float = 1f)

/** The payment sheet's theme settings the merchant may change. */
object StripeTheme {
    /**
     * Shared by the whole process; a change affects all later reads.
     */
    val typographyMutable = TypographyConfig()
}

/** The payment sheet's colours. */
class StripeColors(val subtitle: Color)

/**
 * The fallback colours when nothing provides any.
 */
val LocalStripeColors = staticCompositionLocalOf { StripeColors(subtitle = Color(0xFF6D7380)) }

@Composable
fun currentStripeColors(): StripeColors = LocalStripeColors.current
