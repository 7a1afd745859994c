package Oc

/** The payment sheet's AddressDetails (the served one) under its generated name; its members are app.flow2's `a` to `d`. */
typealias a_2 = com.stripe.android.paymentsheet.addresselement.AddressDetails
