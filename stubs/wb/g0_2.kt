package wb

/** The payment SDK's a form element's state under its generated name (not served): the title it shows. */
class g0_2(@JvmField val text: String)
