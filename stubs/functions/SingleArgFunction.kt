package functions

/** Kotlin's Function1 under the names the sheet's callbacks use. */
typealias SingleArgFunction = (Any?) -> Any?

typealias Consumer = (Any?) -> Any?
