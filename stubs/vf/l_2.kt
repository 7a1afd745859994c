package vf

/**
 * Kotlin's text functions under their generated name: O is contains, r0 takeLast, o0
 * substringAfterLast (its arguments reordered), f0 removePrefix, Y isBlank.
 */
object l_2 {
    @JvmStatic fun O(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    @JvmStatic fun r0(n: Int, text: String): String = text.takeLast(n)

    @JvmStatic fun o0(delimiter: Char, text: String, missing: String): String = text.substringAfterLast(delimiter, missing)

    @JvmStatic fun f0(text: String, prefix: String): String = text.removePrefix(prefix)

    @JvmStatic fun Y(text: CharSequence): Boolean = text.isBlank()
}
