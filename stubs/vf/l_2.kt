package vf

/** Kotlin's text functions under their generated name: O is contains. */
object l_2 {
    @JvmStatic fun O(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}
