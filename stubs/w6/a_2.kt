package w6

/** The transport API's Event under its generated name; its payload is read as the field a. */
class a_2(@JvmField val a: Any?)
