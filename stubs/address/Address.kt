package address

/** The payment SDK's address field types (its code is app.paymentui.compose's `code`: the serialized value). */
typealias AddressField = com.stripe.android.uicore.address.FieldType

/**
 * The address element's autocomplete-capable address type (the payment SDK's, under a readable name):
 * autocomplete is offered in its countries when the places lookup is available; the search icon
 * opens it.
 */
class AutocompleteType(private val countries: Set<String>, private val onNavigation: () -> Unit) {
    fun supportsAutocomplete(country: String?, placesAvailability: Any?) = placesAvailability == true && country in countries

    fun onNavigation() = onNavigation.invoke()
}
