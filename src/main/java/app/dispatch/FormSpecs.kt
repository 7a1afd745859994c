/*
 * A payment method's form is described as FieldSpec entries. A few specs build their own elements
 * through transform, prefilling text fields from maps keyed by field identifier. The rest hold
 * only identifiers, text resources, option lists or nested specs. Placeholder specs name billing
 * fields that the form's configuration fills.
 */
package app.dispatch

import elements.FieldIdentifier
import elements.PlainTextConfig
import elements.SimpleTextElement
import elements.TextFieldController
import resources.R
import text.FormattedText

/** One entry of a payment method's form; collectFormSpecs turns each into form elements. */
abstract class FieldSpec

/** A billing field that a form leaves for its configuration to fill. */
enum class PlaceholderField { Name, Email, Phone, BillingAddress, BillingAddressWithoutCountry, SepaMandate }

/** A text field, prefilled from the initial values. */
open class TextInputSpec(val identifier: FieldIdentifier) : FieldSpec() {
    /**
     * An identifier missing from the map gives null as the initial value. Each field gets its own
     * PlainTextConfig.
     */
    fun transform(initialValues: Map<FieldIdentifier, String?>) =
        SimpleTextElement(identifier, TextFieldController(PlainTextConfig(), initialValue = initialValues[identifier]))
}

/**
 * Email and phone reuse TextInputSpec with a fixed identifier.
 */
class EmailSpec : TextInputSpec(FieldIdentifier.Email)
class PhoneSpec : TextInputSpec(FieldIdentifier.Phone)
/**
 * Name wraps a text spec instead of extending one, and defaults to the Name identifier.
 */
class NameSpec(val textSpec: TextInputSpec = TextInputSpec(FieldIdentifier.Name)) : FieldSpec()

/** The billing address fields, prefilled from the initial values, else from the shipping values. */
class AddressSpec(val withCountry: Boolean = true) : FieldSpec() {
    fun transform(initialValues: Map<FieldIdentifier, String?>, shippingValues: Map<FieldIdentifier, String?>?) =
        listOfNotNull(
            FieldIdentifier.Line1, FieldIdentifier.Line2, FieldIdentifier.City, FieldIdentifier.State,
            FieldIdentifier.PostalCode, FieldIdentifier.Country.takeIf { withCountry }
        ).map {
            // An initial value wins over a shipping one, and a null initial value also falls back.
            // For example, initial {City: null} with shipping {City: "Paris"} gives "Paris". If
            // both are absent, the value is null.
            SimpleTextElement(it, TextFieldController(PlainTextConfig(), initialValue = initialValues[it] ?: shippingValues?.get(it)))
        }
}

/** A text resource formatted with the merchant's name (and any other names given). */
class MerchantTextSpec(val identifier: FieldIdentifier, val textRes: Int) : FieldSpec() {
    /**
     * The names become the element's args in the order given; with no names the list is empty.
     */
    fun transform(vararg names: String) = StaticTextElement(textRes, identifier, names.toList())
}

/**
 * Defaults to the SEPA mandate text under the sepa_mandate identifier.
 */
class SepaMandateSpec(
    val textSpec: MerchantTextSpec = MerchantTextSpec(FieldIdentifier.of("sepa_mandate"), R.string.stripe_sepa_mandate)
) : FieldSpec()
class MandateSpec(val textSpec: MerchantTextSpec) : FieldSpec()
class AuthorizationSpec(val textSpec: MerchantTextSpec) : FieldSpec()
class PlaceholderSpec(val field: PlaceholderField) : FieldSpec()
class StaticTextSpec(val textRes: Int, val identifier: FieldIdentifier) : FieldSpec()
class HeaderSpec(val identifier: FieldIdentifier) : FieldSpec()
class InfoSpec(val identifier: FieldIdentifier) : FieldSpec()
class EmptySpec : FieldSpec()
class MerchantNoticeSpec(val identifier: FieldIdentifier) : FieldSpec()
class BacsAccountSpec(val sortCodeIdentifier: FieldIdentifier, val accountNumberIdentifier: FieldIdentifier) : FieldSpec()
class BacsConfirmSpec(val identifier: FieldIdentifier) : FieldSpec()
class OptionListSpec(val identifier: FieldIdentifier) : FieldSpec()
class OtpSpec : FieldSpec()
class CodeFieldSpec(val identifier: FieldIdentifier) : FieldSpec()
class NumberFieldSpec(val identifier: FieldIdentifier) : FieldSpec()
class KlarnaHeaderSpec(val identifier: FieldIdentifier) : FieldSpec()
class DropdownSpec(val label: FormattedText, val items: List<String>, val identifier: FieldIdentifier) : FieldSpec()
class CountrySpec(val countries: Set<String>, val identifier: FieldIdentifier) : FieldSpec()
