package shipping

import elements.FieldIdentifier
import model.Address
import model.BillingDetails

/** Where the order ships, and whether the payer chose to bill the same address (null when not asked). */
data class ShippingDetails(val name: String?, val phone: String?, val address: Address?, val isCheckboxSelected: Boolean?)

/**
 * Missing address parts map to null, not empty strings. A chosen checkbox with a billing address
 * unlike the shipping one gives SameAsShipping "false".
 */
object ShippingFieldValues {
    /**
     * The shipping details as form field values. SameAsShipping is "true" when the payer chose
     * it and the billing address is none or the same; null when the payer wasn't asked.
     */
    fun toFieldValues(shipping: ShippingDetails, billing: BillingDetails?): Map<FieldIdentifier, Any?> = mapOf(
        FieldIdentifier.Name to shipping.name,
        FieldIdentifier.Phone to shipping.phone,
        FieldIdentifier.Line1 to shipping.address?.line1,
        FieldIdentifier.Line2 to shipping.address?.line2,
        FieldIdentifier.City to shipping.address?.city,
        FieldIdentifier.State to shipping.address?.state,
        FieldIdentifier.PostalCode to shipping.address?.postalCode,
        FieldIdentifier.Country to shipping.address?.country,
        FieldIdentifier.SameAsShipping to shipping.isCheckboxSelected?.let { (it && (billing?.address == null || billing.address == shipping.address)).toString() }
    )
}
