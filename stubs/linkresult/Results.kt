package linkresult

import model.PaymentMethod

// Link's results (the SDK's) under the readable names the code uses.

/** A saved payment method's details: the parsed method and its texts. */
class PaymentMethodDetails(val paymentMethod: PaymentMethod, val label: String, val description: String, val isDefault: Boolean)

/** Link's result: the payment method, its options and the saved details when they parsed. */
class PaymentMethodResult(val paymentMethod: PaymentMethod, val options: Any?, val details: PaymentMethodDetails?)
