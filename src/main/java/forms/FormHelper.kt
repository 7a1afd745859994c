package forms

import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import metadata.PaymentMethodMetadata

/** Builds the add-payment-method form's arguments and passes its field values on as they change. */
class FormHelper private constructor(
    private val viewModel: BaseSheetViewModel,
    private val metadata: PaymentMethodMetadata,
) {
    /**
     * code plays no part: every method gets the default configuration, requireFields false and the
     * merchant's name.
     */
    fun createFormArguments(code: String) = FormArguments(FormArguments.Configuration(), false, metadata.merchantName)

    /** The form's elements for a payment method: none beyond its arguments here. */
    fun formElementsForCode(code: String): List<Any> = emptyList()

    /** New field values clear the sheet's selection until the form is complete again. */
    fun onFormFieldValuesChanged(values: Any?, code: String) {
        // values are handed to the view model unchanged; code is not used.
        viewModel.updateSelection(values)
    }

    companion object {
        fun create(viewModel: BaseSheetViewModel, metadata: PaymentMethodMetadata) = FormHelper(viewModel, metadata)
    }
}
