package app.payments.googlepay

/** The Google Pay launchers' results (the payment SDK's own classes) under the names the code uses. */
typealias GooglePayLauncherResult = com.stripe.android.googlepaylauncher.GooglePayLauncher.Result

typealias GooglePayResult = com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher.Result
