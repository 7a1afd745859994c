package Za

/** A library value that a callback copies (copy() is a new one); nothing reads what it holds. */
class l_2 {
    fun copy() = l_2()
}
