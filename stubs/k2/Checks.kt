package k2

/** Guava's Preconditions.checkArgument, message first. */
object Checks {
    /**
     * Unlike Guava, a null message throws NullPointerException, even when the condition holds.
     */
    @JvmStatic
    fun checkArgument(message: String, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(message)
    }
}
