package merging

/** Merges six values into one. */
fun interface Merger {
    /**
     * Any argument may be null, and so may the result.
     */
    fun merge(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?): Any?
}
