package confirm

import com.stripe.android.model.PaymentMethod
import sessions.SessionInfo

/** Confirms a payment method for a session: the session confirmed against. */
class ConfirmCallback(val session: SessionInfo)

/** The params of a confirmation: the payment method, its callback and its options. */
class ConfirmParams(val paymentMethod: PaymentMethod, val callback: ConfirmCallback, val options: Any?)
