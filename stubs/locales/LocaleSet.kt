package locales

import androidx.core.os.LocaleListCompat
import java.util.Locale

/** androidx.core's `LocaleListCompat` (final in the library) under the name the code uses. */
class LocaleSet(private val locales: LocaleListCompat) {
    fun isEmpty(): Boolean = locales.isEmpty

    fun get(index: Int): Locale? = locales.get(index)

    companion object {
        /** `LocaleListCompat.getAdjustedDefault()`. */
        @JvmStatic
        fun current() = LocaleSet(LocaleListCompat.getAdjustedDefault())
    }
}
