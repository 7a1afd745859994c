package Ze

/** kotlin.collections.IndexedValue under its generated name: a is the index, b the value. */
class x_2<T>(@JvmField val a: Int, @JvmField val b: T)
