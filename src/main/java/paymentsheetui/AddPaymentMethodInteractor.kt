package paymentsheetui

import forms.FormArguments
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The add-payment-method screen's interactor: the selected payment method and its form, from the sheet's state. */
class DefaultAddPaymentMethodInteractor(
    initiallySelectedCode: String,
    val selection: StateFlow<Any?>,
    val processing: StateFlow<Boolean>,
    val linkInlineState: StateFlow<Any?>,
    val supportedPaymentMethods: List<String>,
    private val createFormArguments: (String) -> FormArguments,
    private val formElementsForCode: (String) -> List<Any>,
    private val clearErrorMessages: () -> Unit,
    val reportFieldInteraction: (String) -> Unit,
    val onFormFieldValuesChanged: (Any?, String) -> Unit,
    private val reportPaymentMethodTypeSelected: (String) -> Unit,
    private val updateSelectionForCode: (String) -> Unit,
    val coroutineScope: CoroutineScope,
    val isLiveMode: Boolean,
) {
    val selectedPaymentMethodCode = MutableStateFlow(initiallySelectedCode)

    fun formArguments() = createFormArguments(selectedPaymentMethodCode.value)

    fun formElements() = formElementsForCode(selectedPaymentMethodCode.value)

    fun onPaymentMethodSelected(code: String) {
        if (code != selectedPaymentMethodCode.value) {
            selectedPaymentMethodCode.value = code
            clearErrorMessages()
            reportPaymentMethodTypeSelected(code)
            updateSelectionForCode(code)
        }
    }
}
