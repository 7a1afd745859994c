package vf

/** Kotlin's text functions under their generated name: K is startsWith. */
object s_2 {
    @JvmStatic fun K(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
