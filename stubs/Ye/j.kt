package Ye

/** kotlin.Pair under a second generated name: the same as KeyValue. */
typealias j<A, B> = KeyValue<A, B>
