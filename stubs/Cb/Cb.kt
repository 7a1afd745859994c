package Cb

// A form field's value under generated names.

/** A field's value. */
open class e_2<T>(@JvmField val value: T)

/** A field's value that carries a text. */
class b_2<T>(value: T) : e_2<T>(value)
