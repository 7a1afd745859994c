/*
 * Runs one of six fixed actions on a single argument, chosen by kind, with the companion holding
 * one shared instance per kind. Every branch first casts the argument to the type its kind
 * expects, so a mismatched argument throws ClassCastException. Only kind 2 does more: it posts a
 * ViewRunnable to the view holder's handler.
 */
package app.compose.views

import tasks.ViewRunnable
import events.ViewEvent
import androidx.compose.ui.viewinterop.AndroidViewHolder
import measure.ViewNode
import semantics.LayoutNode
import android.view.View
import kotlin.jvm.internal.Lambda

class ViewCallback(
    arity: Int,
    @JvmField val kind: Int
) : Lambda<Unit>(arity), (Any?) -> Unit {
    /**
     * Each shared instance has arity one and a distinct kind from 0 to 5, so callers can reuse
     * them instead of allocating.
     */
    companion object {
        @JvmField
        val ZERO_ACTION = ViewCallback(1, 0)
        @JvmField
        val ONE_ACTION = ViewCallback(1, 1)
        @JvmField
        val TWO_ACTION = ViewCallback(1, 2)
        @JvmField
        val THREE_ACTION = ViewCallback(1, 3)
        @JvmField
        val FOUR_ACTION = ViewCallback(1, 4)
        @JvmField
        val FIVE_ACTION = ViewCallback(1, 5)
    }

    override fun invoke(it: Any?) {
        // All branches except kind 2 only perform the type check before returning.
        when (kind) {
            0 -> {
                it as ViewEvent
                return
            }

            1 -> {
                it as ViewEvent
                return
            }

            2 -> {
                it as AndroidViewHolder
                // Schedules the holder's pending update on its view handler
                it.handler.post(ViewRunnable(it.n, 2))
                return
            }

            3 -> {
                it as ViewNode
                return
            }

            4 -> {
                it as LayoutNode
                return
            }

            else -> {
                // Any kind above 4 falls through to here and expects a View.
                it as View
                return
            }
        }
    }
}
