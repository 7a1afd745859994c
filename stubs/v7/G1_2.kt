package v7

/**
 * Stand-in for Play services measurement's service (not served): c is its store and c() its
 * logger, b the network; t asks for the next upload of an app, L and M settle the upload loop, Q
 * says an upload is in flight. d(), k0() and S are its thread and start checks.
 */
class G1_2(@JvmField val c: i1_2, @JvmField val b: W_2, private val logger: T_2) {
    @JvmField var Q = true
    val uploadsAsked = ArrayList<String>()
    var settled = 0
    var finished = 0

    fun c(): T_2 = logger

    fun d(): i1_2 = c

    fun k0() {}

    fun t(appId: String) { uploadsAsked.add(appId) }

    fun L() { settled++ }

    fun M() { finished++ }

    companion object {
        @JvmStatic fun S(component: Any?) {
            checkNotNull(component) { "Component not created" }
        }
    }
}
