package f2

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

/** ViewCompat's setOnApplyWindowInsetsListener under a generated name: c. */
object O_2 {
    @JvmStatic fun c(view: View, listener: OnApplyWindowInsetsListener?) = ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}
