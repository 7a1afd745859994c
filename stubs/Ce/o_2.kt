package Ce

/** Flutter's MethodCall under its generated name: a is the method, a(key) an argument of a map. */
class o_2(@JvmField val a: String, private val arguments: Map<String, Any?>?) {
    @Suppress("UNCHECKED_CAST")
    fun <T> a(key: String): T = arguments?.get(key) as T
}
