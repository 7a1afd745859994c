package Ze

/** Kotlin's mutableMapOf(vararg Pair) under its generated name. */
object B_2 {
    @JvmStatic fun <K, V> D0(vararg pairs: Pair<K, V>): MutableMap<K, V> = mutableMapOf(*pairs)
}
