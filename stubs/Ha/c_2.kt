package Ha

/** The payment SDK's ResolvableString under its generated name: a text. */
data class c_2(@JvmField val text: String)
