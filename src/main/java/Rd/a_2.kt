package Rd

/** A form field's entry: a is its value, b whether it is complete. */
data class a_2(val a: String?, val b: Boolean)
