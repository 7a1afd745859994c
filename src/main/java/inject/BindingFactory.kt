package inject

/**
 * A factory of the generated graphs. It keeps its inputs, in the order its constructor takes them,
 * and its kind; each call builds anew. A kind whose product no file names gives its inputs' values:
 * a provider's current value, or the input itself.
 */
abstract class BindingFactory(@JvmField val kind: Int, vararg inputs: Any?) : ke.d_2, di.Binding {
    /**
     * Copied to a list once at construction.
     */
    @JvmField
    val inputs: List<Any?> = inputs.toList()

    /** The value of input [index]: a provider's current value, or the input itself. */
    fun value(index: Int): Any? = inputs[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    /**
     * Each get() calls every Provider input again, so values are never cached between calls.
     */
    override fun get(): Any? = inputs.indices.map(::value)
}
