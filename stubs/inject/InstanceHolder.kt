package inject

/** Dagger's `InstanceFactory` (final in the library), which the graphs' instance factories extend. */
open class InstanceHolder(@JvmField val instance: Any?) : ValueProvider {
    override fun get(): Any? = instance
}

/** Dagger's internal `Factory` under the name the code uses. */
typealias ValueFactory = ke.d_2
