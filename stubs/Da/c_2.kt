package Da

/**
 * The payment SDK's ShippingInformation under its generated name: a its address, b its name (what
 * its entries are sorted by), c its phone.
 */
class c_2(@JvmField val b: String?, @JvmField val a: com.stripe.android.model.Address? = null, @JvmField val c: String? = null)
