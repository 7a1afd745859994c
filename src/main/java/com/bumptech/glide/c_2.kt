package com.bumptech.glide

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import sections.ActionRow
import y0.compose
import y0.o_2

/** An R8-merged host of the app's composables (not Glide). */
object c_2 {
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
            ActionRow(Modifier, enabled, confirmLabel, onConfirm)
            ActionRow(Modifier, true, dismissLabel, onDismiss)
        }
    }
}
