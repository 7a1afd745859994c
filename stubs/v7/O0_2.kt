package v7

/** Stand-in for Play services measurement's uploader (not served): b is its scion, E() its thread check. */
class O0_2(@JvmField val b: Any) {
    fun E() {}
}
