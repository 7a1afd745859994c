package f2

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/** androidx.core's OnApplyWindowInsetsListener under its generated name: f is onApplyWindowInsets. */
interface x_2 {
    fun f(v: View?, insets: I0_2): I0_2
}

/** androidx.core's WindowInsetsCompat by its private impl, a. */
class I0_2(val compat: WindowInsetsCompat) {
    @JvmField val a = F0_2(compat)
}

/** androidx.core's WindowInsetsCompat.Impl: h is getInsets, i getInsetsIgnoringVisibility. */
class F0_2(private val compat: WindowInsetsCompat) {
    fun h(typeMask: Int): Insets = compat.getInsets(typeMask)

    fun i(typeMask: Int): Insets = compat.getInsetsIgnoringVisibility(typeMask)
}
