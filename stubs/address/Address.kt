package address

/**
 * The address element's autocomplete-capable address type (the payment SDK's, under a readable name):
 * autocomplete is offered in its countries when the places lookup is available; the search icon
 * opens it.
 */
class AutocompleteType(private val countries: Set<String>, private val onNavigation: () -> Unit) {
    fun supportsAutocomplete(country: String?, placesAvailability: Any?) = placesAvailability == true && country in countries

    fun onNavigation() = onNavigation.invoke()
}
