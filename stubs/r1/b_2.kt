package r1

/** A library config holder under its generated name; its fields a, b and c are set here. */
class b_2 {
    @JvmField var a: a_2? = null
    @JvmField var b: a_2? = null
    @JvmField var c: Int = 0
}
