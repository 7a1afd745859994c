package dd

/** A lifecycle observer of the payment SDK under its generated name. */
typealias k_2 = androidx.lifecycle.LifecycleEventObserver
