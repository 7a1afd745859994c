package q0

// Library classes DispatchThunk builds or calls under generated names; the tree names them no
// further, so they are plain stand-ins.

/** A layout whose d() gives its content. */
class s0_2(@JvmField val content: Any?) {
    fun d(): Any? = content
}

/** A shape with an offset. */
class q0_2(@JvmField val a: i0.e0_2, @JvmField val b: Float)

/** A merged holder; kind 17 holds a database reference (set once it is opened). */
class P_2(private val kind: Int) {
    @JvmField var a: Any? = null
}
