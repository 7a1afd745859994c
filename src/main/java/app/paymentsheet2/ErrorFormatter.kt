package app.paymentsheet2

import app.dispatch.AddressSpec
import app.dispatch.EmailSpec
import app.dispatch.FieldSpec
import app.dispatch.NameSpec
import app.dispatch.PhoneSpec
import app.dispatch.PlaceholderField
import app.dispatch.SepaMandateSpec
import billing.AddressCollectionMode
import billing.CollectionMode
import forms.FormArguments

object ErrorFormatter {
    /**
     * The spec that fills a placeholder field, or null when the configuration doesn't collect it:
     * a field set to Always (Full for the address) is collected, one left Automatic only when the
     * form's placeholder list asks for it; the SEPA mandate only when one is required.
     */
    fun specFor(
        field: PlaceholderField, formSpecs: List<*>, requireFields: Boolean,
        configuration: FormArguments.Configuration
    ): FieldSpec? {
        // Automatic collects only when this field is in the form's placeholder list, and any other
        // mode collects nothing.
        fun collects(mode: CollectionMode) =
            mode == CollectionMode.Always || (mode == CollectionMode.Automatic && field in formSpecs)
        // For the address, Full plays the part that Always plays elsewhere; both address
        // placeholders share this answer.
        val address = configuration.address == AddressCollectionMode.Full ||
            (configuration.address == AddressCollectionMode.Automatic && field in formSpecs)
        // The when has no else branch, so a new placeholder field will not compile until it is
        // handled here.
        return when (field) {
            PlaceholderField.Name -> if (collects(configuration.name)) NameSpec() else null
            PlaceholderField.Email -> if (collects(configuration.email)) EmailSpec() else null
            PlaceholderField.Phone -> if (collects(configuration.phone)) PhoneSpec() else null
            PlaceholderField.BillingAddress -> if (address) AddressSpec() else null
            PlaceholderField.BillingAddressWithoutCountry -> if (address) AddressSpec(withCountry = false) else null
            // The mandate ignores the configuration; only requireFields decides it.
            PlaceholderField.SepaMandate -> if (requireFields) SepaMandateSpec() else null
        }
    }
}
