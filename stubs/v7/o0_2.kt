package v7

/**
 * Stand-in for Play services measurement's scion (not served): f is its logger, o() its store;
 * l checks that a component is there.
 */
class o0_2(@JvmField val f: T_2, private val store: i1_2) {
    fun o(): i1_2 = store

    companion object {
        @JvmStatic fun l(component: Any?) {
            checkNotNull(component) { "Component not created" }
        }
    }
}
