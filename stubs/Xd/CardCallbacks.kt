package Xd

/** The payment SDK's CardValidCallback.Fields under its generated name. */
typealias h0_2 = com.stripe.android.view.CardValidCallback.Fields

/** The payment SDK's CardValidCallback under its generated name: d is called with the invalid fields and whether the card is valid. */
interface i0_2 {
    fun d(invalidFields: Set<h0_2>, isValid: Boolean)
}
