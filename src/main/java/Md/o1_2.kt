package Md

/** A sheet's content host: the text it shows. */
class o1_2(@JvmField val text: String)
