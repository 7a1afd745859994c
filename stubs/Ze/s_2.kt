package Ze

/** kotlin.collections' functions under a generated name: h0 is MutableList.removeAll(predicate). */
object s_2 {
    @JvmStatic fun h0(list: MutableList<Any?>, predicate: (Any?) -> Boolean) = list.removeAll(predicate)
}
