package com.bumptech.glide

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sections.ActionRow
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity.NativeViewModel
import sheet.parentActivity
import y0.compose
import y0.o_2

/**
 * An R8-merged host of the app's composables (not Glide); for the bank-connection panes, `K` is the
 * parent view model and `b` the back handler.
 */
object c_2 {
    /**
     * Reads the view model from the parent activity, so it works only inside that activity's
     * composition.
     */
    @Composable
    fun K(): NativeViewModel = parentActivity().viewModel

    /**
     * While enabled, this handler takes back presses ahead of handlers composed earlier.
     */
    @Composable
    fun b(enabled: Boolean, onBack: () -> Unit) = BackHandler(enabled, onBack)

    /** A place laid out with the modifier its caller passes, and nothing else given to show. */
    @JvmStatic
    fun j(modifier: Modifier, composer: o_2, changed: Int) = composer.compose(changed) { Box(modifier) }

    /**
     * A prompt: its title and text, then the confirm action (only while [enabled]) and the
     * dismiss action, each labelled as given.
     */
    @JvmStatic
    fun k(
        title: String, text: String, confirmLabel: String, dismissLabel: String, enabled: Boolean, onConfirm: () -> Any?,
        onDismiss: () -> Any?, composer: o_2, changed: Int,
    ) = composer.compose(changed) {
        Column {
            BasicText(title)
            BasicText(text)
            // Only confirm follows enabled; dismiss stays enabled, so the prompt can always be
            // left.
            ActionRow(Modifier, enabled, confirmLabel, onConfirm)
            ActionRow(Modifier, true, dismissLabel, onDismiss)
        }
    }
}
