package text

/** Kotlin's `String.equals(other, ignoreCase)` and `String.startsWith(prefix, ignoreCase)` under the names the code uses. */
object StringChecks {
    @JvmStatic
    fun textEquals(text: String?, other: String?, ignoreCase: Boolean): Boolean = text.equals(other, ignoreCase)

    @JvmStatic
    fun textMatches(text: String, prefix: String, ignoreCase: Boolean) = text.startsWith(prefix, ignoreCase)
}
