package mf

/** Kotlin's `Function1` (a one-argument callback) under its generated name. */
typealias c_2 = (Any?) -> Unit
