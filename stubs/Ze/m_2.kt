package Ze

/** kotlin.collections' CollectionsKt functions under their generated names: E0 is firstOrNull. */
object m_2 {
    @JvmStatic
    fun E0(list: List<*>): Any? = list.firstOrNull()
}
