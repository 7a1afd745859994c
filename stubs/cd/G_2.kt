package cd

/** The payment SDK's the CVC recollection screen's state under its generated name (not served): the title it shows. */
class G_2(@JvmField val text: String)
