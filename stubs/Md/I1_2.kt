package Md

/** A merged change block of the SDK under its generated name: kind 4 keeps the new text in its state and hands it on. */
class I1_2(private val onChange: (Any?) -> Unit, private val state: androidx.compose.runtime.MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
        onChange(value)
    }
}
