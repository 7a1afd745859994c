package text

/** Kotlin's `String.equals(other, ignoreCase)` under the name the code uses. */
object StringChecks {
    @JvmStatic
    fun textEquals(text: String?, other: String?, ignoreCase: Boolean): Boolean = text.equals(other, ignoreCase)
}
