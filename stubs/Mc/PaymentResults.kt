package Mc

import com.stripe.android.payments.paymentlauncher.PaymentResult

/** The payment SDK's PaymentResult and its Completed, Canceled and Failed cases under their generated names. */
typealias y_2 = PaymentResult
typealias w_2 = PaymentResult.Completed
typealias v_2 = PaymentResult.Canceled
typealias x_2 = PaymentResult.Failed
