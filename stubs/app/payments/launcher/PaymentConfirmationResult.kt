package app.payments.launcher

/** The payment launcher's result (the payment SDK's own class) under the name the code uses. */
internal typealias PaymentConfirmationResult = com.stripe.android.payments.paymentlauncher.InternalPaymentResult
