package googlepay

import android.content.Context
import billing.BillingConfigMapper
import reporting.EventReporter

// The SDK's Google Pay launchers (not served) under the readable names the code uses.

class BillingAddressConfig(val isRequired: Boolean = false, val format: String = "MIN", val isPhoneNumberRequired: Boolean = false)

/** GooglePayLauncher's config. */
class GooglePayLauncherConfig(
    val environment: String, val billingAddressConfig: BillingAddressConfig, val existingPaymentMethodRequired: Boolean, val allowCreditCards: Boolean,
)

/** GooglePayPaymentMethodLauncher's config. */
class GooglePayPaymentMethodArgs(
    val environment: String, val billingAddressConfig: BillingAddressConfig, val existingPaymentMethodRequired: Boolean, val allowCreditCards: Boolean,
)

/** A Google Pay launcher's outcome: the payment SDK's own (app.payments.googlepay's). */
typealias GooglePayLauncherResult = app.payments.googlepay.GooglePayLauncherResult

/** The Google Pay repository the launchers build (constructed in its default-argument form: the client is defaulted). */
class GooglePayViewModel(
    val context: Context, val environment: String, val billingAddressParameters: BillingConfigMapper.Parameters,
    val existingPaymentMethodRequired: Boolean, val allowCreditCards: Boolean, val errorReporter: EventReporter, paymentsClient: Any?, mask: Int,
)
