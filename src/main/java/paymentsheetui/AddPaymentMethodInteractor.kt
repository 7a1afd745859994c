package paymentsheetui

import forms.FormArguments
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * The add-payment-method screen's interactor, as createAddPaymentMethodInteractor
 * builds it from the sheet's state; no file reads a member of it, so it keeps only its constructor.
 */
@Suppress("UNUSED_PARAMETER")
class DefaultAddPaymentMethodInteractor(
    initiallySelectedCode: String,
    selection: StateFlow<Any?>,
    processing: StateFlow<Boolean>,
    linkInlineState: StateFlow<Any?>,
    supportedPaymentMethods: List<String>,
    createFormArguments: (String) -> FormArguments,
    formElementsForCode: (String) -> List<Any>,
    clearErrorMessages: () -> Unit,
    reportFieldInteraction: (String) -> Unit,
    onFormFieldValuesChanged: (Any?, String) -> Unit,
    reportPaymentMethodTypeSelected: (String) -> Unit,
    updateSelectionForCode: (String) -> Unit,
    coroutineScope: CoroutineScope,
    isLiveMode: Boolean,
)
