package yc

import com.stripe.android.paymentsheet.model.PaymentSelection

/** A payment-sheet selection owner under its generated name: a takes the selection its bound callback hands it. */
class f_2 {
    internal var selection: PaymentSelection? = null

    internal fun a(selection: PaymentSelection?) {
        this.selection = selection
    }
}
