package vf

/** Kotlin's Charsets under its generated name: a is UTF_8. */
object a_2 {
    @JvmField val a = Charsets.UTF_8
}
