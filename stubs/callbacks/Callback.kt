package callbacks

/** Kotlin's Function1 under another readable name (the type arguments are Any? throughout). */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias Callback<A, B> = (Any?) -> Any?
