/*
 * Declares a keyed string lookup taking a fallback, and an emptiness check.
 */
package cards

interface ButtonSize {
    fun lookup(key: String, fallback: String): String?

    fun isEmpty(): Boolean
}
