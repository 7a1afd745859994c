package app.render.compose

import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import snapshots.StateObserver
import y0.compose
import y0.o_2

/*
 * Compose internals that app/render/compose/DispatchLambda calls by generated or readable names: the
 * views' Content under `a`, the packed values of Offset and IntSize (internal in the library), an
 * Alignment's align on packed sizes, and two of the library's lambdas.
 */

/** AbstractComposeView.Content (ComposeView's, PopupLayout's) on the composer wrapper. */
fun AbstractComposeView.a(changed: Int, composer: o_2) = composer.compose(changed) { Content() }

val Offset.packedValue: Long get() = P0.packed(x, y)

val IntSize.packedValue: Long get() = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)

/** Alignment.align on packed sizes, giving the packed offset. */
fun Alignment.align(size: Long, space: Long, layoutDirection: LayoutDirection): Long =
    align(IntSize((size shr 32).toInt(), size.toInt()), IntSize((space shr 32).toInt(), space.toInt()), layoutDirection)
        .let { offset: IntOffset -> (offset.x.toLong() shl 32) or (offset.y.toLong() and 0xFFFFFFFFL) }

/** A content laid out by a host view (its Content restart lambda is DispatchLambda kind 0): the same holder as animation.AnimatedContent. */
typealias LayoutContent = animation.AnimatedContent

/** SnapshotStateObserver's sendNotifications, posted on its executor when changes were drained. */
class NotifyLambda(private val observer: StateObserver, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() = observer.sendNotifications()
}
