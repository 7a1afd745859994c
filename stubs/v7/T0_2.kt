package v7

/** Stand-in for Play services measurement's upload status (not served); a is the stored code. */
enum class T0_2(@JvmField val a: Int) {
    SUCCESS(1),
    FAILURE(2),
    BACKOFF(3),
}
