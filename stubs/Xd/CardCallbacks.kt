package Xd

/** The payment SDK's CardValidCallback under its generated name: d is called with the invalid fields and whether the card is valid. */
interface i0_2 {
    fun d(invalidFields: Set<com.stripe.android.view.CardValidCallback.Fields>, isValid: Boolean)
}
