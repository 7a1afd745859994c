package Md

/** A sheet's content host: the text it shows, and the last event its bound callback handed it (r). */
class o1_2(@JvmField val text: String) {
    /**
     * Null until the first event arrives.
     */
    var event: p1_2? = null

    /**
     * Only the latest event is kept; each call replaces the previous one.
     */
    fun r(event: p1_2) {
        this.event = event
    }
}
