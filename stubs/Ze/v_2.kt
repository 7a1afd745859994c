package Ze

/** kotlin.collections' EmptyMap under its generated name; a is the instance. */
object v_2 {
    @JvmField
    val a: Map<String, List<Any?>> = emptyMap()
}
