package s4

/** A library's reference under its generated name: b() gives what it refers to. */
class k_2(private val value: Any?) {
    fun b(): Any? = value
}
