package metadata

import com.stripe.android.model.StripeIntent

/** The intent the sheet pays or sets up, as the sheet reads it. */
class SheetIntent(val intent: StripeIntent) {
    /**
     * Reads the intent's flag on every call.
     */
    fun isLiveMode() = intent.isLiveMode
}

/** What the sheet knows of the payment: the intent and the merchant's name. */
class PaymentMethodMetadata(val stripeIntent: SheetIntent, val merchantName: String) {
    /**
     * Keeps the intent's order and adds no filtering.
     */
    fun supportedPaymentMethods(): List<String> = stripeIntent.intent.paymentMethodTypes
}
