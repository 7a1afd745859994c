package model

/** A postal address as the billing form holds it. */
data class Address(val city: String?, val country: String?, val line1: String?, val line2: String?, val postalCode: String?, val state: String?)

/** Billing details: the ones configured as defaults, or the ones typed in the form. */
data class BillingDetails(val email: String? = null, val phone: String? = null, val name: String? = null, val address: Address? = null)

/** What the collected account is attached to: the intent's client secret, by the kind of intent. */
sealed interface Reference {
    val clientSecret: String
}

/**
 * The three kinds share one field, so only the type tells a payment, a setup or the default apart;
 * match on the class, not the secret.
 */
data class DefaultReference(override val clientSecret: String) : Reference
data class PaymentReference(override val clientSecret: String) : Reference
data class SetupReference(override val clientSecret: String) : Reference
