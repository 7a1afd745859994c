package u5

/** An animation library's mask (not served under this name): b and c are its animatable values. */
class f_2(@JvmField val b: Value, @JvmField val c: Value) {
    /** An animatable value; k() creates its animation. */
    fun interface Value {
        fun k(): Any?
    }
}
