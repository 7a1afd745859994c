package util

/** Something that holds an int value to hand on. */
fun interface ValueHolder {
    fun getValue(): Int
}
