package cc

/** The payment SDK's a Link screen's state under its generated name (not served): the title it shows. */
class o_2(@JvmField val text: String)
