package collections

import core.KeyValue

/** kotlin.collections.mapOf(vararg Pair) under the name the code uses. */
object MapBuilder {
    @JvmStatic
    fun mapOf(vararg entries: KeyValue): Map<Any?, Any?> = kotlin.collections.mapOf(*entries.map { it.pair }.toTypedArray())
}
