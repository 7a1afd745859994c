package functions

/** Kotlin's Function1 under the name the sheet's callbacks use. */
typealias Consumer = (Any?) -> Any?
