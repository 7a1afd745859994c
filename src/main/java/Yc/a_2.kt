package Yc

/** A field's error message, none when the field is valid. */
class a_2(@JvmField val text: String?)
