package compat

import android.os.Bundle
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.core.os.BundleCompat
import slots.SlotContent
import y0.compose

/** The sheet's UI helpers. */
object UiHelpers {
    /** The Parcelable of that class under the key, or null. */
    @JvmStatic
    fun getParcelableCompat(bundle: Bundle, key: String, type: Class<*>): Any? = BundleCompat.getParcelable(bundle, key, type)

    /** Two slots side by side. */
    @JvmStatic
    fun twoSlotLayout(changed: Int, start: SlotContent, end: SlotContent, modifier: Modifier, composer: Composer) = composer.compose(0) {
        // Row follows layout direction, so in right-to-left layouts start is on the right. It
        // takes no weights, so each slot keeps its own width.
        Row(modifier) {
            start.content()
            end.content()
        }
    }
}
