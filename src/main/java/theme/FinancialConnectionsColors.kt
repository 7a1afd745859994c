/*
 * Supplies the default colours and text styles of the bank-connection screens. Each set is
 * published through a static composition local, so composables read it from the composition
 * instead of taking it as a parameter. A theme higher in the tree can provide other instances;
 * when none does, the defaults built in the factory lambdas apply.
 */
package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The bank-connection screens' colours. */
class FinancialConnectionsColors(
    val textPrimary: Color = Color(0xFF353A44),
    val textSecondary: Color = Color(0xFF596171),
    val textBrand: Color = Color(0xFF533AFD),
    val backgroundSurface: Color = Color.White,
)

/** The bank-connection screens' text styles. */
class FinancialConnectionsTypography(
    val heading: TextStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold),
    val subtitle: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold),
    val bodyStandard: TextStyle = TextStyle(fontSize = 16.sp),
    val bodyEmphasized: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
    val bodySmall: TextStyle = TextStyle(fontSize = 14.sp),
    val caption: TextStyle = TextStyle(fontSize = 12.sp),
    val link: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
)

/**
 * Because this is a static local, providing a new value recomposes the whole provided subtree
 * instead of tracking each reader.
 */
val LocalFinancialConnectionsColors = staticCompositionLocalOf { FinancialConnectionsColors() }

val LocalFinancialConnectionsTypography = staticCompositionLocalOf { FinancialConnectionsTypography() }
