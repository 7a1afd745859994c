package input

import androidx.compose.ui.platform.SoftwareKeyboardController

/** Compose's SoftwareKeyboardController under the name the signup form calls it by: onFocus hides the keyboard once the form has cleared focus. */
class FocusListener(private val keyboard: SoftwareKeyboardController) {
    fun onFocus() = keyboard.hide()
}
