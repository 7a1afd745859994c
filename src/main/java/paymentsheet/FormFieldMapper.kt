package paymentsheet

import com.stripe.android.uicore.forms.FormFieldEntry
import elements.FieldIdentifier
import kotlinx.coroutines.CoroutineScope
import model.Address
import model.BillingDetails
import kotlin.coroutines.Continuation

/**
 * The form's field mappers (a merged class: kind picks one): 0 whether every address field is
 * complete, 1 and 2 an entry's value when it is complete, 3 the address of the filled, complete
 * address fields, 4 the first of the identifiers.
 */
class FormFieldMapper<R>(val kind: Int) : (Any?) -> R {
    /**
     * The casts are unchecked, so a value of the wrong type for its kind fails here or where R is
     * used. Kinds other than 0 to 3 take the first list item, or null for an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): R = when (kind) {
        // An empty map counts as complete, because all is true when there are no entries.
        0 -> (value as Map<*, *>).values.all { (it as FormFieldEntry).isComplete }
        // An incomplete entry gives null, never a partial value.
        1, 2 -> (value as FormFieldEntry).let { if (it.isComplete) it.value else null }
        // A field that is incomplete, empty or absent from the map becomes null.
        3 -> (value as Map<FieldIdentifier, FormFieldEntry>).mapValues { (_, entry) -> entry.value.takeIf { entry.isComplete && !it.isNullOrEmpty() } }.let {
            // Address takes city first, not line1, so keep this order in step with its
            // constructor.
            Address(it[FieldIdentifier.City], it[FieldIdentifier.Country], it[FieldIdentifier.Line1], it[FieldIdentifier.Line2], it[FieldIdentifier.PostalCode], it[FieldIdentifier.State])
        }
        else -> (value as List<*>).firstOrNull()
    } as R
}

/** The form's fields combined (a merged class: kind 0): the billing details typed so far. */
class FormFieldsCombiner(val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Each argument is cast to its field, so a value of another type throws here.
     */
    override fun invoke(email: Any?, phone: Any?, name: Any?, address: Any?) =
        BillingDetails(email as String?, phone as String?, name as String?, address as Address?)
}

/** The view model's job while it lives: resets the form whenever the saved state asks for it ("should_reset"). */
@Suppress("UNUSED_PARAMETER")
class FormStateJob(val viewModel: PaymentSheetViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Acts only on true and keeps collecting for as long as the scope lives, resetting on each
        // true it sees.
        viewModel.savedStateHandle.getStateFlow("should_reset", false).collect { if (it) viewModel.reset(null) }
    }
}
