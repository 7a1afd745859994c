package Wc

import com.stripe.android.paymentsheet.model.PaymentSelection

/** The payment SDK's PaymentSelection and PaymentSelection.Saved under their generated names (internal in the SDK, so here too). */
internal typealias y_2 = PaymentSelection
internal typealias x_2 = PaymentSelection.Saved

/** Saved's constructor as the code calls it (payment method, wallet type, options); the served Saved takes no options. */
@Suppress("UNUSED_PARAMETER")
internal fun x_2(paymentMethod: kc.H1_2, walletType: PaymentSelection.Saved.WalletType?, paymentMethodOptions: Any?) =
    PaymentSelection.Saved(paymentMethod.paymentMethod, walletType)
