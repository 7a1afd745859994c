package tf

/** Kotlin's KFunction (what a bound function reference is) under its generated name. */
typealias e_2 = kotlin.reflect.KFunction<Any?>
