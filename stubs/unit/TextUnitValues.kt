package unit

/** A packed TextUnit's value (layout.TextUnits.valueOf). */
object TextUnitValues {
    @JvmStatic
    fun valueOf(packed: Long): Float = layout.TextUnits.valueOf(packed)
}
