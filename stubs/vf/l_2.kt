package vf

/** Kotlin's text functions under their generated name: O is contains, r0 takeLast. */
object l_2 {
    @JvmStatic fun O(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    @JvmStatic fun r0(n: Int, text: String): String = text.takeLast(n)
}
