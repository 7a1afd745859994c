package app.flow2

import com.stripe.android.core.networking.StripeRequest
import com.stripe.android.model.CardBrand
import com.stripe.android.model.ShippingInformation
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.addresselement.AddressDetails

// Generated member names on real classes, as app.flow2's files call them.

/** CardBrand.displayName. */
fun CardBrand.a(): String = displayName

/** ShippingInformation's name (what its entries are sorted by). */
val ShippingInformation.b: String? get() = name

/** StripeRequest.Method's code. */
val StripeRequest.Method.a: String get() = code

/** AddressDetails' name, address, phone number and whether its checkbox is selected. */
val AddressDetails.a: String? get() = name
val AddressDetails.b: PaymentSheet.Address? get() = address
val AddressDetails.c: String? get() = phoneNumber
val AddressDetails.d: Boolean? get() = isCheckboxSelected

/** PaymentSheet.Address' city, country, line 1, line 2, postal code and state. */
val PaymentSheet.Address.a: String? get() = city
val PaymentSheet.Address.b: String? get() = country
val PaymentSheet.Address.c: String? get() = line1
val PaymentSheet.Address.d: String? get() = line2
val PaymentSheet.Address.e: String? get() = postalCode
val PaymentSheet.Address.f: String? get() = state
