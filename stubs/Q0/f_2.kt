package Q0

/** The payment SDK's a sheet screen's state under its generated name (not served): the title it shows. */
class f_2(@JvmField val text: String)
