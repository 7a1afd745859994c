package v7

/** Stand-in for Play services measurement's network monitor (not served): Y() says whether it is connected. */
class W_2(var connected: Boolean) {
    fun Y(): Boolean = connected
}
