package bc

/** The payment SDK's a Link screen's state under its generated name (not served): the title it shows. */
class q_2(@JvmField val text: String)
