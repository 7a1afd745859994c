package screens

/** Builds a screen's value from five values. */
fun interface ScreenBuilder {
    /**
     * The meaning of each position is set by the caller; any may be null.
     */
    fun build(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?): Any?
}
