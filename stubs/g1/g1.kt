package g1

// compose-ui platform internals under generated names.

/** The resource caches' component callbacks. */
typealias L_2 = android.content.ComponentCallbacks

/** A platform lifecycle observer. */
typealias G0_2 = androidx.lifecycle.LifecycleEventObserver
