package dialog

import androidx.compose.ui.focus.FocusManager

/** Compose's FocusManager under the name the signup form keeps it by. */
interface DialogHost : FocusManager

/**
 * Compose's focus owner (what LocalFocusManager gives) under the name the form casts it to:
 * setVisible(force, refreshFocusEvents) is its clearFocus. The public clearFocus(force) always
 * refreshes focus events, as the form asks.
 */
class DialogController(manager: FocusManager) : DialogHost, FocusManager by manager {
    @Suppress("UNUSED_PARAMETER")
    fun setVisible(force: Boolean, refreshFocusEvents: Boolean) = clearFocus(force)
}
