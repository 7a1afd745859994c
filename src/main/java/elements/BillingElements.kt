package elements

import com.stripe.android.uicore.forms.FormFieldEntry
import flowutils.StateFlows
import formelements.CheckboxController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import paymentsheet.PaymentSheetViewModel

/** The config of a phone field. */
class PatternTextConfig

/** A text field's controller that keeps the country it was made for. */
class CountryTextController(initialValue: String, private val country: String?) : TextFieldController(PlainTextConfig(), initialValue = initialValue) {
    /**
     * Fixed at construction; editing the text never changes the country.
     */
    fun countryCode() = country
}

object CountryTextControllerFactory {
    fun create(initialValue: String, country: String?) = CountryTextController(initialValue, country)
}

class CheckboxFieldElement(val identifier: FieldIdentifier, val controller: CheckboxController)

/**
 * The billing address's fields (line 2 may stay blank), prefilled from the initial address, or
 * from the shipping values when the same-as-shipping box starts checked.
 */
class AddressElement(
    val identifier: FieldIdentifier,
    initialAddress: Map<FieldIdentifier, String?>,
    val errorElement: CheckboxFieldElement?,
    initialAddressElement: Map<FieldIdentifier, Any?>?
) {
    /**
     * Shipping values apply only if the box is checked at construction and they are given; later
     * toggles do not refill the fields.
     */
    private val start = if (errorElement?.controller?.checked?.value == true && initialAddressElement != null) initialAddressElement else initialAddress
    /**
     * A missing value starts as empty text; a shipping value that is not a String throws here.
     */
    private val entries = MutableStateFlow(
        listOf(FieldIdentifier.Line1, FieldIdentifier.Line2, FieldIdentifier.City, FieldIdentifier.State, FieldIdentifier.PostalCode, FieldIdentifier.Country)
            .associateWith { entry(it, start[it] as String? ?: "") }
    )

    private fun entry(id: FieldIdentifier, text: String) = FormFieldEntry(text, text.isNotBlank() || id == FieldIdentifier.Line2)

    /** Each field's entry. */
    fun valueFlow(): StateFlow<Map<FieldIdentifier, FormFieldEntry>> = entries

    /** The fields still to fill, in order. */
    fun identifierFlow(): StateFlow<List<FieldIdentifier>> = StateFlows.mapState(entries) { it.filterValues { entry -> !entry.isComplete }.keys.toList() }

    fun onValueChange(id: FieldIdentifier, text: String) {
        // Assigning a new map makes the StateFlow emit; an id outside the six fields is added as a
        // new entry.
        entries.value += id to entry(id, text)
    }
}

/** Whether the form can be sent (a merged class: kind 2): every collected field is complete. */
class ValidityCombiner(val viewModel: PaymentSheetViewModel, val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * A field not collected passes. A collected one must be exactly true, so null or any
     * non-Boolean fails.
     */
    override fun invoke(email: Any?, phone: Any?, name: Any?, address: Any?) = with(viewModel) {
        (email == true || !collectsEmail) && (phone == true || !collectsPhone) && (name == true || !collectsName) && (address == true || !collectsAddress)
    }
}
