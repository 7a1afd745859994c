package f5

/** A screen's state of the payment SDK under its generated name: the title it shows. */
class c_2(@JvmField val text: String)
