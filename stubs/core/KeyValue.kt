package core

/** kotlin.Pair under the name the code uses; Pair is final, so this hands its two values on to one. */
class KeyValue(first: Any?, second: Any?) {
    val pair = Pair(first, second)
}
