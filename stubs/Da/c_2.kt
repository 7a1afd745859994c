package Da

/** The payment SDK's ShippingInformation (the served one) under its generated name. */
typealias c_2 = com.stripe.android.model.ShippingInformation
