package functions

/** Kotlin's `Function0` under the name the code uses. */
typealias NoArgFunction = () -> Any?
