package paymentsheet

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.d0_2
import androidx.lifecycle.viewModelScope
import billing.AddressCollectionMode
import billing.CollectionMode
import com.bumptech.glide.e_2
import combiners.ScreenStateCombiner
import config.PaymentConfigProvider
import elements.AddressElement
import elements.CheckboxFieldElement
import elements.CountryTextControllerFactory
import elements.FieldIdentifier
import elements.PatternTextConfig
import elements.PlainTextConfig
import elements.TextFieldController
import elements.ValidityCombiner
import flowutils.StateFlows
import formelements.CheckboxController
import formelements.ConsentCheckboxElement
import formelements.DerivedElement
import formelements.SheetStateCombiner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import launcher.AccountLauncher
import launcher.LaunchRequest
import app.payments.SelectorFunction as FieldMapper
import model.Address
import model.DefaultReference
import model.PaymentReference
import model.SetupReference
import params.AddressParams
import params.BillingDetailsParams
import params.CollectParams
import params.ContactDetails
import selection.SelectionMapper
import shipping.ShippingFieldValues
import text.DisplayText
import text.FormattedText

class PaymentSheetViewModel(
    val args: FormArgs,
    val application: Application?,
    val lazyPaymentConfig: PaymentConfigProvider,
    val savedStateHandle: d0_2
) : ViewModel() {
    var launcher: AccountLauncher? = null

    val configState = args.configuration.defaultBillingDetails
    val billingCollection = args.configuration.billingCollection
    val isFullMode = args.configuration.billingCollection.addressCollection == AddressCollectionMode.Full
    val isAutoConfirm = args.configuration.billingCollection.nameCollection == CollectionMode.Always
    /**
     * A complete flow collects email only when it is set to Always; any other flow collects it
     * unless it is set to Never.
     */
    val isPaymentSelectionEnabled = if (args.isCompleteFlow) args.configuration.billingCollection.emailCollection == CollectionMode.Always else args.configuration.billingCollection.emailCollection != CollectionMode.Never
    val isAlwaysSave = args.configuration.billingCollection.phoneCollection != CollectionMode.Never

    val email = TextFieldController(
        PlainTextConfig(),
        initialValue = when {
            // A saved state takes precedence, so a restored form shows what the user typed rather
            // than the configured defaults.
            args.savedState != null -> args.savedState.input.email
            // Configured defaults prefill only fields that are collected, unless attachDefaults is
            // set.
            isPaymentSelectionEnabled || args.configuration.billingCollection.attachDefaults -> configState?.email
            else -> null
        }
    )
    val emailFlow = StateFlows.mapState(email.fieldValue, FieldMapper(26))

    val phone = TextFieldController(
        PatternTextConfig(),
        false,
        initialValue = when {
            args.savedState != null -> args.savedState.input.phone
            isAlwaysSave || args.configuration.billingCollection.attachDefaults -> configState?.phone
            else -> null
        } ?: args.savedState?.input?.phone
    )
    val phoneFlow = StateFlows.mapState(phone.fieldValue, FormFieldMapper(1))

    val name = CountryTextControllerFactory.create(
        (when {
            args.savedState != null -> args.savedState.input.name
            isAutoConfirm || args.configuration.billingCollection.attachDefaults -> configState?.name
            else -> null
        }) ?: "",
        when {
            args.savedState != null -> args.savedState.input.address?.country
            isAutoConfirm || args.configuration.billingCollection.attachDefaults -> configState?.address?.country
            else -> null
        }
    )
    val nameFlow = StateFlows.mapState(name.fieldValue, FormFieldMapper(2))

    // Address used to prefill the address element, if any
    private val prefilledAddress: Address? = when {
        args.savedState != null -> args.savedState.input.address
        // The address is copied field by field into a new Address. This keeps prefilling
        // independent of the type that holds the configured default.
        isFullMode || args.configuration.billingCollection.attachDefaults -> configState?.address?.let {
            Address(it.city, it.country, it.line1, it.line2, it.postalCode, it.state)
        }
        else -> null
    }

    /**
     * The same-as-shipping checkbox appears only when shipping details exist and the mapped value
     * is exactly "true" or "false". Any other value leaves it null.
     */
    val errorElement = args.configuration.shippingDetails?.let { shippingDetails ->
        val errorMessage = ShippingFieldValues.toFieldValues(
            shippingDetails,
            configState
        )[FieldIdentifier.SameAsShipping] as String?
        errorMessage?.toBooleanStrictOrNull()?.let {
            CheckboxFieldElement(FieldIdentifier.SameAsShipping, CheckboxController(2, it))
        }
    }

    val mapBuilder = AddressElement(
        FieldIdentifier.generic("billing_details[address]"),
        initialAddress = if (prefilledAddress != null) {
            mapOf(
                FieldIdentifier.Line1 to prefilledAddress.line1,
                FieldIdentifier.Line2 to prefilledAddress.line2,
                FieldIdentifier.City to prefilledAddress.city,
                FieldIdentifier.State to prefilledAddress.state,
                FieldIdentifier.Country to prefilledAddress.country,
                FieldIdentifier.PostalCode to prefilledAddress.postalCode
            )
        } else emptyMap(),
        errorElement = errorElement,
        initialAddressElement = args.configuration.shippingDetails?.let { ShippingFieldValues.toFieldValues(it, args.configuration.defaultBillingDetails) }
    )
    /**
     * The address element is tracked when the address is collected or was prefilled. Otherwise
     * this state is a fixed null.
     */
    val customerInfoState: StateFlow<Address?> = when {
        prefilledAddress == null && !isFullMode -> MutableStateFlow(null)
        else -> StateFlows.mapState(mapBuilder.valueFlow(), FormFieldMapper(3))
    }

    /**
     * Order sets priority. The address wins over name, then phone, then email, and null means
     * nothing is collected.
     */
    val paymentMethodsFlow: StateFlow<FieldIdentifier?> = when {
        isFullMode -> StateFlows.mapState(mapBuilder.identifierFlow(), FormFieldMapper(4))
        isAutoConfirm -> StateFlows.stateOf(FieldIdentifier.Name)
        isAlwaysSave -> StateFlows.stateOf(FieldIdentifier.Phone)
        isPaymentSelectionEnabled -> StateFlows.stateOf(FieldIdentifier.Email)
        else -> StateFlows.stateOf(null)
    }

    val stateHolder = ConsentCheckboxElement(
        args.savedState?.input?.checked ?: false,
        args.configuration.merchantName
    )
    val paymentMethodsState =
        stateHolder.controller.checked
    val selectionHolder = DerivedElement(
        StateFlows.mapState(paymentMethodsState, SelectionMapper(this, 8))
    )
    val selectionState = selectionHolder.controller.state

    val configStateFlow =

        MutableStateFlow(
            args.savedState.let {
                // A saved screen state is restored as is. Otherwise the screen starts fresh with
                // the intent label and no display text.
                if (it != null) it.screenState else ScreenState(
                    args.isPaymentFlow,
                    args.intent?.label,
                    false,
                    null,
                    null
                )
            }
        )
    private val buttonFlow = StateFlows.combine4(emailFlow, phoneFlow, nameFlow, customerInfoState, FormFieldsCombiner(0))
     val payFlow = StateFlows.combine2(configStateFlow, paymentMethodsState, ScreenStateCombiner(this, 14))
     val sheetFlow = StateFlows.combine3(payFlow, buttonFlow, selectionState, SheetStateCombiner(this, 4))
    val readyFlow = StateFlows.combine4(StateFlows.mapState(email.fieldValue, FieldMapper(27)), StateFlows.mapState(phone.fieldValue, FieldMapper(28)), StateFlows.mapState(name.fieldValue, FieldMapper(29)), StateFlows.mapState(mapBuilder.valueFlow(), FormFieldMapper(0)), ValidityCombiner(this, 2))

    init {
        // Starts the form-state job in viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch(block = FormStateJob(this, null))
    }

    fun buildState(): CollectParams {
        // This throws if clientSecret is null, so it must only be called once a secret is set.
        val pm = args.clientSecret!!
        val button = if (args.intent != null) {
            // Without an intent there is no reference. Without an intentConfiguration the
            // reference is a DefaultReference. Otherwise the flow type picks between payment and
            // setup.
            when (args.intentConfiguration) {
                null -> DefaultReference(pm)
                else -> if (args.isPaymentFlow) PaymentReference(pm) else SetupReference(pm)
            }
        } else null
        val exp = args.configuration.amount?.let { it.value }
        val cvc = args.configuration.amount?.currency
         // attachDefaults sends every billing field, even those not collected.
         val  e =  args.configuration.billingCollection.attachDefaults
        return CollectParams(exp, cvc,
          args.intentDetails,
            BillingDetailsParams(
                emailFlow.value.takeIf { isPaymentSelectionEnabled || e },
                nameFlow.value.takeIf { isAutoConfirm || e },
                phoneFlow.value.takeIf { isAlwaysSave || e }?.lowercase(),
                customerInfoState.value.takeIf { isFullMode || e }?.let {
                    AddressParams(it.line1, it.line2, it.postalCode, it.city, it.state, it.country)
                }
            ),
            ContactDetails(phoneFlow.value ?:
            configState?.phone, nameFlow.value ?: configState?.name, name.countryCode()
        ),
            button


        )
    }

    fun buildRequest(): LaunchRequest {
        return LaunchRequest(
            emailFlow.value,
            phoneFlow.value,
            buildState()
        )
    }

    // The merchant name is used without its trailing periods
    fun createAnalytics(isPaymentSelectEvent: Boolean, contentBuild: Boolean = paymentMethodsState.value): FormattedText {
        // For example, "Shop Co.." becomes "Shop Co". Only periods are trimmed, and only at the
        // end.
        return  e_2.s(args.configuration.merchantName.trimEnd { it == '.' }, isPaymentSelectEvent, contentBuild, args.isCompleteFlow, !args.isPaymentFlow)
        }
    /**
     * Clears the launch and reset flags, then rebuilds the screen state with the given display
     * text. It also forces the consent checkbox on.
     */
    fun reset(flow: DisplayText?){
        savedStateHandle.e(false, "has_launched")
        savedStateHandle.e(false, "should_reset")
        configStateFlow.value = ScreenState(args.isPaymentFlow, args.intent?.label, false, null, flow)
        stateHolder.controller.mutableChecked.value = true
    }

}
