package cards

/** Supplies a value. */
interface Store {
    /**
     * Returns a non-null value; what it supplies is left to each implementer.
     */
    fun get(): Any
}
