package paymentsheet

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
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
import app.payments.SelectorFunction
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
    val savedStateHandle: SavedStateHandle
) : ViewModel() {
    var launcher: AccountLauncher? = null

    val defaultBillingDetails = args.configuration.defaultBillingDetails
    val billingCollection = args.configuration.billingCollection
    val collectsAddress = args.configuration.billingCollection.addressCollection == AddressCollectionMode.Full
    val collectsName = args.configuration.billingCollection.nameCollection == CollectionMode.Always
    /**
     * A complete flow collects email only when it is set to Always; any other flow collects it
     * unless it is set to Never.
     */
    val collectsEmail = if (args.isCompleteFlow) args.configuration.billingCollection.emailCollection == CollectionMode.Always else args.configuration.billingCollection.emailCollection != CollectionMode.Never
    val collectsPhone = args.configuration.billingCollection.phoneCollection != CollectionMode.Never

    val email = TextFieldController(
        PlainTextConfig(),
        initialValue = when {
            // A saved state takes precedence, so a restored form shows what the user typed rather
            // than the configured defaults.
            args.savedState != null -> args.savedState.input.email
            // Configured defaults prefill only fields that are collected, unless attachDefaults is
            // set.
            collectsEmail || args.configuration.billingCollection.attachDefaults -> defaultBillingDetails?.email
            else -> null
        }
    )
    val emailFlow = StateFlows.mapState(email.fieldValue, SelectorFunction(26))

    val phone = TextFieldController(
        PatternTextConfig(),
        false,
        initialValue = when {
            args.savedState != null -> args.savedState.input.phone
            collectsPhone || args.configuration.billingCollection.attachDefaults -> defaultBillingDetails?.phone
            else -> null
        } ?: args.savedState?.input?.phone
    )
    val phoneFlow = StateFlows.mapState(phone.fieldValue, FormFieldMapper(1))

    val name = CountryTextControllerFactory.create(
        (when {
            args.savedState != null -> args.savedState.input.name
            collectsName || args.configuration.billingCollection.attachDefaults -> defaultBillingDetails?.name
            else -> null
        }) ?: "",
        when {
            args.savedState != null -> args.savedState.input.address?.country
            collectsName || args.configuration.billingCollection.attachDefaults -> defaultBillingDetails?.address?.country
            else -> null
        }
    )
    val nameFlow = StateFlows.mapState(name.fieldValue, FormFieldMapper(2))

    // Address used to prefill the address element, if any
    private val prefilledAddress: Address? = when {
        args.savedState != null -> args.savedState.input.address
        // The address is copied field by field into a new Address. This keeps prefilling
        // independent of the type that holds the configured default.
        collectsAddress || args.configuration.billingCollection.attachDefaults -> defaultBillingDetails?.address?.let {
            Address(it.city, it.country, it.line1, it.line2, it.postalCode, it.state)
        }
        else -> null
    }

    /**
     * The same-as-shipping checkbox appears only when shipping details exist and the mapped value
     * is exactly "true" or "false". Any other value leaves it null.
     */
    val sameAsShippingElement = args.configuration.shippingDetails?.let { shippingDetails ->
        val errorMessage = ShippingFieldValues.toFieldValues(
            shippingDetails,
            defaultBillingDetails
        )[FieldIdentifier.SameAsShipping] as String?
        errorMessage?.toBooleanStrictOrNull()?.let {
            CheckboxFieldElement(FieldIdentifier.SameAsShipping, CheckboxController(2, it))
        }
    }

    val addressElement = AddressElement(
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
        errorElement = sameAsShippingElement,
        initialAddressElement = args.configuration.shippingDetails?.let { ShippingFieldValues.toFieldValues(it, args.configuration.defaultBillingDetails) }
    )
    /**
     * The address element is tracked when the address is collected or was prefilled. Otherwise
     * this state is a fixed null.
     */
    val addressFlow: StateFlow<Address?> = when {
        prefilledAddress == null && !collectsAddress -> MutableStateFlow(null)
        else -> StateFlows.mapState(addressElement.valueFlow(), FormFieldMapper(3))
    }

    /**
     * Order sets priority. The address wins over name, then phone, then email, and null means
     * nothing is collected.
     */
    val priorityFieldFlow: StateFlow<FieldIdentifier?> = when {
        collectsAddress -> StateFlows.mapState(addressElement.identifierFlow(), FormFieldMapper(4))
        collectsName -> StateFlows.stateOf(FieldIdentifier.Name)
        collectsPhone -> StateFlows.stateOf(FieldIdentifier.Phone)
        collectsEmail -> StateFlows.stateOf(FieldIdentifier.Email)
        else -> StateFlows.stateOf(null)
    }

    val consentElement = ConsentCheckboxElement(
        args.savedState?.input?.checked ?: false,
        args.configuration.merchantName
    )
    val saveCheckedFlow =
        consentElement.controller.checked
    val mandateElement = DerivedElement(
        StateFlows.mapState(saveCheckedFlow, SelectionMapper(this, 8))
    )
    val mandateTextFlow = mandateElement.controller.state

    val screenStateFlow =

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
    private val billingDetailsFlow = StateFlows.combine4(emailFlow, phoneFlow, nameFlow, addressFlow, FormFieldsCombiner(0))
     val canConfirmFlow = StateFlows.combine2(screenStateFlow, saveCheckedFlow, ScreenStateCombiner(this, 14))
     val sheetStateFlow = StateFlows.combine3(canConfirmFlow, billingDetailsFlow, mandateTextFlow, SheetStateCombiner(this, 4))
    val fieldsCompleteFlow = StateFlows.combine4(StateFlows.mapState(email.fieldValue, SelectorFunction(27)), StateFlows.mapState(phone.fieldValue, SelectorFunction(28)), StateFlows.mapState(name.fieldValue, SelectorFunction(29)), StateFlows.mapState(addressElement.valueFlow(), FormFieldMapper(0)), ValidityCombiner(this, 2))

    init {
        // Starts the form-state job in viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch(block = FormStateJob(this, null))
    }

    fun buildCollectParams(): CollectParams {
        // This throws if clientSecret is null, so it must only be called once a secret is set.
        val clientSecret = args.clientSecret!!
        val reference = if (args.intent != null) {
            // Without an intent there is no reference. Without an intentConfiguration the
            // reference is a DefaultReference. Otherwise the flow type picks between payment and
            // setup.
            when (args.intentConfiguration) {
                null -> DefaultReference(clientSecret)
                else -> if (args.isPaymentFlow) PaymentReference(clientSecret) else SetupReference(clientSecret)
            }
        } else null
        val amount = args.configuration.amount?.let { it.value }
        val currency = args.configuration.amount?.currency
         // attachDefaults sends every billing field, even those not collected.
         val  attachDefaults =  args.configuration.billingCollection.attachDefaults
        return CollectParams(amount, currency,
          args.intentDetails,
            BillingDetailsParams(
                emailFlow.value.takeIf { collectsEmail || attachDefaults },
                nameFlow.value.takeIf { collectsName || attachDefaults },
                phoneFlow.value.takeIf { collectsPhone || attachDefaults }?.lowercase(),
                addressFlow.value.takeIf { collectsAddress || attachDefaults }?.let {
                    AddressParams(it.line1, it.line2, it.postalCode, it.city, it.state, it.country)
                }
            ),
            ContactDetails(phoneFlow.value ?:
            defaultBillingDetails?.phone, nameFlow.value ?: defaultBillingDetails?.name, name.countryCode()
        ),
            reference


        )
    }

    fun buildRequest(): LaunchRequest {
        return LaunchRequest(
            emailFlow.value,
            phoneFlow.value,
            buildCollectParams()
        )
    }

    // The merchant name is used without its trailing periods
    fun mandateText(isPaymentSelectEvent: Boolean, saveChecked: Boolean = saveCheckedFlow.value): FormattedText {
        // For example, "Shop Co.." becomes "Shop Co". Only periods are trimmed, and only at the
        // end.
        return  e_2.s(args.configuration.merchantName.trimEnd { it == '.' }, isPaymentSelectEvent, saveChecked, args.isCompleteFlow, !args.isPaymentFlow)
        }
    /**
     * Clears the launch and reset flags, then rebuilds the screen state with the given display
     * text. It also forces the consent checkbox on.
     */
    fun reset(message: DisplayText?){
        savedStateHandle["has_launched"] = false
        savedStateHandle["should_reset"] = false
        screenStateFlow.value = ScreenState(args.isPaymentFlow, args.intent?.label, false, null, message)
        consentElement.controller.mutableChecked.value = true
    }

}
