package app.payments.selection

import com.stripe.android.model.PaymentMethod

/** The payment selection (selection.PaymentSelection) as the mandate's collector names it; mandateText is the mandate it needs, if any. */
open class SheetState(label: String) : app.sheetstate.SheetState(label) {
    /**
     * By default there is no mandate; subclasses override this for selections that need one.
     */
    open fun mandateText(merchantName: String, isSetupFlow: Boolean): String? = null
}

/** A saved payment method selected: a SEPA debit needs the merchant's mandate. */
class LoadedSheetState(val paymentMethod: PaymentMethod) : SheetState(paymentMethod.id.orEmpty()) {
    /**
     * Only a SEPA debit gets text: a setup flow says future payments, and otherwise it says this
     * payment.
     */
    override fun mandateText(merchantName: String, isSetupFlow: Boolean): String? =
        if (paymentMethod.type != PaymentMethod.Type.SepaDebit) null
        else "By confirming, you authorise $merchantName to debit your account " +
            if (isSetupFlow) "for future payments." else "for this payment."
}
