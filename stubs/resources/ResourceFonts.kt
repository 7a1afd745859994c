package resources

/** Compose's Font(resId) under a readable name. */
object ResourceFonts {
    @JvmStatic
    fun font(resId: Int) = androidx.compose.ui.text.font.Font(resId)
}
