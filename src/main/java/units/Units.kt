package units

import android.content.res.Resources

/**
 * 3 dp at density 1.5: 4.5 + 0.5 truncates to 5 px.
 */
object Units {
    /** Density-independent pixels to pixels on this screen, rounded. */
    @JvmStatic
    fun convert(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
