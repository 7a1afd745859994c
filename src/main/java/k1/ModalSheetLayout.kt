package k1

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.compose.PaymentMethodType

/**
 * A modal sheet over a scrim: the sheet sits at the bottom in its shape, elevation and background,
 * its content in the content colour. Colours and the elevation come packed, as k1.i_2.g gets them.
 */
@Composable
fun ModalSheetLayout(
    state: PaymentMethodType,
    modifier: Modifier,
    shape: Shape,
    elevation: Float,
    background: Long,
    contentColor: Long,
    scrim: Long,
    content: @Composable () -> Unit,
) {
    // The scrim fills the screen and the sheet sits at its bottom centre. Each packed Long is
    // turned back into a Color from its raw bits through toULong.
    Box(Modifier.fillMaxSize().background(Color(scrim.toULong())), contentAlignment = Alignment.BottomCenter) {
        Column(
            modifier.fillMaxWidth().shadow(Dp(elevation), shape).background(Color(background.toULong()), shape)
        ) {
            // The content picks up its colour through LocalContentColor.
            CompositionLocalProvider(LocalContentColor provides Color(contentColor.toULong()), content = content)
        }
    }
}
