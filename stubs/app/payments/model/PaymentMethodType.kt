package app.payments.model

/** The payment SDK's payment method types (the real enum) under the name the code uses. */
typealias PaymentMethodType = com.stripe.android.model.PaymentMethod.Type
