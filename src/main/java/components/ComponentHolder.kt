package components

import di.Binding

/** The feature graph's holder: the application's and the fallback sources, set once built. */
class ComponentHolder(size: Int, flag: Boolean) {
    /**
     * Both stay null until the graph is built and sets them, so readers must handle null.
     */
    @JvmField
    var applicationSource: Binding? = null

    @JvmField
    var fallbackSource: Binding? = null
}
