package textlayout

import android.graphics.Typeface

/** Material's CollapsingTextHelper, as far as the code calls it: the typeface it draws with, and its relayout. */
open class TextLayoutHelper {
    var typeface: Typeface? = null
        private set

    fun setTypefaceIfChanged(typeface: Typeface): Boolean {
        if (this.typeface == typeface) return false
        this.typeface = typeface
        return true
    }

    /**
     * Lays out nothing here.
     */
    open fun recalculate(force: Boolean) {}
}
