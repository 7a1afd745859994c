package s0

/** Library classes under generated names: J_2's a() gives its value; B_2.a is a constant read for its class's start. */
class J_2(private val value: Any?) {
    fun a(): Any? = value
}

object B_2 {
    @JvmField val a = Any()
}
