package j4

// navigation-compose (not served) under generated names.

/** A back stack entry's lifecycle observer. */
typealias k_2 = androidx.lifecycle.LifecycleEventObserver

/** The ComposeNavigator under a second generated name: the same as app.data.i_2. */
typealias i_2 = app.data.i_2
