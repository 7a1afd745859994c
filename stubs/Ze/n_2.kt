package Ze

/** kotlin.collections' functions under a generated name: a0 is mutableListOf(a, b). */
object n_2 {
    @JvmStatic fun a0(first: Any?, second: Any?): MutableList<Any?> = mutableListOf(first, second)
}
