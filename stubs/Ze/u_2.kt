package Ze

/** kotlin.collections' EmptySet (internal in the library) under its generated name; a is the instance. */
object u_2 : Set<Nothing> by emptySet() {
    @JvmField
    val a: u_2 = this

    override fun equals(other: Any?) = other is Set<*> && other.isEmpty()
    override fun hashCode() = 0
    override fun toString() = "[]"
}
