package r1

/** A library enum under its generated name; only the values a and b are used here. */
enum class a_2 { a, b }
