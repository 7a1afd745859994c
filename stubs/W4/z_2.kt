package W4

/** An R8 string-concatenation outline under its generated name. */
object z_2 {
    @JvmStatic fun k(first: String, value: Any?, last: String) = first + value + last
}
