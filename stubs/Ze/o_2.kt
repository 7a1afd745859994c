package Ze

/** kotlin.collections' collectionSizeOrDefault (c0) and flatten (d0) under their generated names. */
object o_2 {
    @JvmStatic fun c0(values: Iterable<*>, default: Int): Int = if (values is Collection<*>) values.size else default
    @JvmStatic fun d0(values: Iterable<*>): List<Any?> = values.flatMap { it as Iterable<*> }
}
