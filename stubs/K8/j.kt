package K8

/** An R8 throw helper under its generated name: what is thrown for an item whose class R8 removed. */
object j {
    @JvmStatic fun h(index: Int, items: List<*>): Throwable =
        UnsupportedOperationException("No handler for item $index: ${items[index]}")
}
