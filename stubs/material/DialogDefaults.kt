package material

/** Material's dropdown menu vertical padding (not served), in dp, as a plain stand-in. */
object DialogDefaults {
    @JvmField
    val verticalPadding = 8f
}
