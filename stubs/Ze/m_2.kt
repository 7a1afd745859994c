package Ze

/**
 * kotlin.collections' CollectionsKt functions under their generated names: E0 and q0 firstOrNull,
 * n0 filterNotNull, L0 toList, v0 joinToString with its default mask (62: only the separator given),
 * u0 joinTo (mask 60: buffer, separator and transform given; its one caller's separator, a line
 * break, folded in).
 */
object m_2 {
    @JvmStatic
    fun E0(list: List<*>): Any? = list.firstOrNull()

    @JvmStatic fun n0(values: Iterable<*>): List<Any> = values.filterNotNull()
    @JvmStatic fun q0(values: List<*>): Any? = values.firstOrNull()
    @JvmStatic fun L0(values: Iterable<*>): List<Any?> = values.toList()

    /**
     * Ignores mask, unlike Kotlin: any non-null argument given is used.
     */
    @JvmStatic
    fun v0(values: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: ((Any?) -> CharSequence)?, mask: Int): String =
        values.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform)

    @JvmStatic
    fun u0(items: Iterable<*>, buffer: Appendable, transform: (Any?) -> CharSequence, mask: Int) = items.joinTo(buffer, "\n", transform = transform)
}
