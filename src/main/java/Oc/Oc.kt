package Oc

import androidx.compose.ui.focus.FocusManager

/** The address search screen's state: its query field's controller (j_2). */
class F_2(@JvmField val j_2: Md.r0_2)

/** Callbacks of no arguments: 0 clears the focus, then calls onDone. */
class K_2(private val focusManager: FocusManager, private val onDone: () -> Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Focus is cleared before onDone runs, so onDone sees no field focused.
        focusManager.clearFocus()
        // Returns whatever onDone returns.
        return onDone()
    }
}
