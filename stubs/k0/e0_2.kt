package k0

/** Compose's TextRange(start, end) under its generated name, as a packed long. */
object e0_2 {
    @JvmStatic fun c(start: Int, end: Int) = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}
