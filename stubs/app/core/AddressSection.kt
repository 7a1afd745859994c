package app.core

import elements.FieldIdentifier
import fields.SectionField

/**
 * The payment SDK's address element as its country-change callback reads it: the country dropdown,
 * the fields of each country (and the defaults), the address type, whether the places lookup is
 * available, and the raw values its fields share.
 */
class AddressSection(
    val countrySection: CountrySection,
    val fieldCatalog: FieldCatalog,
    val addressType: Any?,
    val placesAvailability: Any?,
    val sharedState: Map<FieldIdentifier, String?>,
)

class CountrySection(val controller: CountryController)

class CountryController(val selector: CountrySelector)

class CountrySelector {
    var selected: String? = null

    fun select(country: String) {
        selected = country
    }
}

class FieldCatalog(val byCountry: LinkedHashMap<String, List<SectionField>>, val defaults: ArrayList<SectionField>)
