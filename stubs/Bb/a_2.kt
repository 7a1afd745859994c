package Bb

/**
 * Merged blocks of the SDK under their generated name, by kind, with their owner and what they hold
 * (target): kind 20 writes the new value into the state it holds; kind 27 is the listener a registry
 * keeps for the callback it holds.
 */
class a_2(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val target: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 20) (target as androidx.compose.runtime.MutableState<Any?>).value = value
    }
}
