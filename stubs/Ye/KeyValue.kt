package Ye

/** kotlin.Pair under the generated name the code uses. */
typealias KeyValue<A, B> = Pair<A, B>
