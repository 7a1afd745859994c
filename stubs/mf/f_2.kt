package mf

/** Kotlin's Function3 under its generated name: b is invoke. */
interface f_2 : Function3<Any?, Any?, Any?, Any?> {
    fun b(p1: Any?, p2: Any?, p3: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = b(p1, p2, p3)
}
