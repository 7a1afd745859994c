package Bb

/** A merged change block of the SDK under its generated name: kind 20 writes the new value into the state it holds. */
class a_2(private val kind: Int, private val owner: Any?, private val state: y0.U_2) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
