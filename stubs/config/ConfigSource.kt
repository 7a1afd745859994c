package config

/** The payment SDK's payment option factory: the label it shows for a payment method code. */
class ConfigSource(private val labels: Map<String, String>) {
    fun optionFor(code: String) = labels[code] ?: code
}
