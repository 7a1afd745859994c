package billing

import googlepay.BillingAddressConfig

/** The Google Pay launchers' billing-address config, converted to the parameters of the Google Pay request. */
object BillingConfigMapper {
    class Parameters(val isRequired: Boolean, val format: String, val isPhoneNumberRequired: Boolean)

    @JvmStatic
    fun fromLauncherConfig(config: BillingAddressConfig) = convert(config)

    @JvmStatic
    fun fromPaymentMethodArgs(config: BillingAddressConfig) = convert(config)

    private fun convert(config: BillingAddressConfig) = Parameters(config.isRequired, config.format, config.isPhoneNumberRequired)
}
