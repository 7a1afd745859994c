package y0

/** Compose's Composer.Empty (the slot of a value not yet remembered) under its generated name: a. */
object l_2 {
    @JvmField
    val a: Any = androidx.compose.runtime.Composer.Empty
}
