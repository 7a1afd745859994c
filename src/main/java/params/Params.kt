package params

import model.Reference

/**
 * Field order differs from model.Address, so map fields by name, not by position.
 */
data class AddressParams(val line1: String?, val line2: String?, val postalCode: String?, val city: String?, val state: String?, val country: String?)

/** The billing details sent with the collected account: only the fields collected or attached. */
data class BillingDetailsParams(val email: Any?, val name: String?, val phone: String?, val address: AddressParams?)

data class ContactDetails(val phone: String?, val name: String?, val countryCode: String?)

/** What the account collection is started with. */
data class CollectParams(
    val amount: Long?,
    val currency: String?,
    val intentDetails: Any?,
    val billingDetails: BillingDetailsParams,
    val contactDetails: ContactDetails,
    val reference: Reference?
)
