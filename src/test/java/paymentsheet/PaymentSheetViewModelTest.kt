/*
 * Tests the payment sheet view model's billing form. It covers which fields the form collects and
 * prefills, when it offers a same-as-shipping box, how it builds collect params and the request,
 * and how mandate text and reset follow the saved state. Each test overrides only the factory
 * argument it probes.
 */
package paymentsheet

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import billing.AddressCollectionMode.Full
import billing.CollectionMode.Always
import billing.CollectionMode.Automatic
import billing.CollectionMode.Never
import elements.FieldIdentifier
import forms.FormArguments.Configuration
import model.Address
import model.BillingDetails
import model.DefaultReference
import model.PaymentReference
import model.SetupReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import params.AddressParams
import params.BillingDetailsParams
import params.ContactDetails
import resources.R
import shipping.ShippingDetails
import text.FormattedText

@RunWith(RobolectricTestRunner::class)
class PaymentSheetViewModelTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val home = Address("Leeds", "GB", "1 Main St", null, "LS1 1AA", null)
    private val defaults = BillingDetails("a@b.co", "+4400", "Ann", home)
    private val fullForm = Configuration(Always, Always, Never, Full)
    private var count = 0

    /**
     * Builds a view model through a ViewModelProvider on the one activity. The key is vm plus a
     * rising counter, so every call gets a fresh model rather than a stored one. Defaults give a
     * payment intent, secret cs and the default billing details.
     */
    private fun vm(
        collect: Configuration = Configuration(), complete: Boolean = false, payment: Boolean = true, default: BillingDetails = defaults,
        shipping: ShippingDetails? = null, saved: FormArgs.SavedState? = null, secret: String? = "cs", intent: Boolean = true, config: Any? = null,
    ) = ViewModelProvider(activity, viewModelFactory {
        initializer {
            val args = FormArgs(
                FormArgs.Configuration("Shop Co..", collect, default, shipping, FormArgs.Amount(500, "gbp")),
                complete, payment, secret, FormArgs.Intent("Order").takeIf { intent }, config, "details", saved
            )
            PaymentSheetViewModel(args, activity.application, { null }, createSavedStateHandle())
        }
    })["vm${count++}", PaymentSheetViewModel::class.java]

    /**
     * Current email, phone, name, address and priority field, in that order.
     */
    private fun PaymentSheetViewModel.fields() = listOf(emailFlow.value, phoneFlow.value, nameFlow.value, addressFlow.value, priorityFieldFlow.value)

    @Test
    fun collectsAndPrefillsTheConfiguredFields() {
        val automatic = vm()
        // The default configuration collects email and phone but not name or address.
        assertEquals(listOf(true, true, false, false), with(automatic) { listOf(collectsEmail, collectsPhone, collectsName, collectsAddress) })
        // Email and phone are prefilled from the defaults, name and address stay null, and phone
        // is the priority field.
        assertEquals(listOf("a@b.co", "+4400", null, null, FieldIdentifier.Phone), automatic.fields())
        // Here email starts empty while name and address are prefilled, and State becomes the
        // priority field.
        assertEquals(listOf("", null, "Ann", home, FieldIdentifier.State), vm(Configuration(Always, Automatic, Never, Full), complete = true).fields())
        assertEquals(listOf("a@b.co", "+4400", "Ann", home, FieldIdentifier.Name), vm(Configuration(Always, Never, Never, attachDefaults = true), complete = true).fields())
        // With email and phone both off, no field is prioritised.
        assertNull(vm(Configuration(email = Never, phone = Never)).priorityFieldFlow.value)

        val restored = ScreenState(true, "Saved", true, null, null)
        val saved = vm(saved = FormArgs.SavedState(FormArgs.Input("s@b.co", null, "Sam", null, true), restored))
        // Saved input replaces the defaults, including the null phone.
        assertEquals(listOf("s@b.co", null, "Sam", null, FieldIdentifier.Phone), saved.fields())
        // The country code comes from the default address, GB.
        assertEquals("GB", vm(fullForm).name.countryCode())
        assertEquals(restored, saved.screenStateFlow.value)
        assertTrue(saved.saveCheckedFlow.value)
    }

    @Test
    fun offersSameAsShippingOnlyForAnAnswer() {
        val away = home.copy(city = "York")
        // Without shipping details there is no same-as-shipping element.
        assertNull(vm().sameAsShippingElement)
        // A shipping answer of null also gives no element.
        assertNull(vm(shipping = ShippingDetails("Ann", null, home, null)).sameAsShippingElement)
        // When the default address differs from shipping, the box starts unchecked.
        assertEquals(false, vm(shipping = ShippingDetails("Ann", null, away, true)).sameAsShippingElement!!.controller.checked.value)
        // With empty defaults, the box starts checked and the address flow takes the shipping
        // address.
        val same = vm(fullForm, default = BillingDetails(), shipping = ShippingDetails("Ann", null, away, true))
        assertEquals(true, same.sameAsShippingElement!!.controller.checked.value)
        assertEquals(away, same.addressFlow.value)
    }

    @Test
    fun buildsTheCollectParamsFromTheCollectedFields() {
        val form = vm(fullForm, complete = true, default = BillingDetails(name = "Ann"), config = "ic")
        assertEquals(false, form.fieldsCompleteFlow.value)
        assertEquals(FieldIdentifier.Line1, form.priorityFieldFlow.value)
        // Filling every address field, plus the email below, makes the form complete.
        listOf(FieldIdentifier.Line1 to "9 Hill Rd", FieldIdentifier.City to "York", FieldIdentifier.State to "NY",
            FieldIdentifier.PostalCode to "Y1", FieldIdentifier.Country to "GB").forEach { form.addressElement.onValueChange(it.first, it.second) }
        form.email.onValueChange("x@y.z")
        assertEquals(true, form.fieldsCompleteFlow.value)
        val state = form.buildCollectParams()
        // Amount and currency come from the args. With a config set and a payment intent, secret
        // cs yields a PaymentReference.
        assertEquals(listOf(500L, "gbp", "details", PaymentReference("cs")), with(state) { listOf(amount, currency, intentDetails, reference) })
        // Phone stays null in the billing params, while the address comes from the filled fields.
        assertEquals(BillingDetailsParams("x@y.z", "Ann", null, AddressParams("9 Hill Rd", null, "Y1", "York", "NY", "GB")), state.billingDetails)
        assertEquals(ContactDetails(null, "Ann", null), state.contactDetails)
        // buildRequest wraps the very same params object with the email and phone.
        assertEquals(listOf("x@y.z", null, state), with(form.buildRequest()) { listOf(email, phone, params) })

        val plain = vm().buildCollectParams()
        // Here billing params carry email and phone but no name or address, while contact details
        // carry phone and the default name.
        assertEquals(BillingDetailsParams("a@b.co", null, "+4400", null), plain.billingDetails)
        assertEquals(ContactDetails("+4400", "Ann", null), plain.contactDetails)
        // With no config the reference is a DefaultReference. With a config, a setup intent gives
        // a SetupReference. No intent gives null, and a null secret throws.
        assertEquals(DefaultReference("cs"), plain.reference)
        assertEquals(SetupReference("cs"), vm(payment = false, config = "ic").buildCollectParams().reference)
        assertNull(vm(intent = false).buildCollectParams().reference)
        assertThrows(NullPointerException::class.java) { vm(secret = null).buildCollectParams() }
    }

    @Test
    fun mandateTextAndResetFollowTheSaveBox() {
        val setup = vm(payment = false)
        fun FormattedText.text() = activity.getString(resId, *args)
        // A setup intent without saving uses the save-account mandate; a payment with saving uses
        // the pay-once one. The display name loses its trailing dots.
        assertEquals(activity.getString(R.string.mandate_save_account, "Shop Co"), setup.mandateText(false).text())
        assertEquals(activity.getString(R.string.mandate_pay_once, "Shop Co"), vm().mandateText(true).text())
        // Before the reset signal, confirmation is blocked.
        assertFalse(setup.canConfirmFlow.value as Boolean)

        val handle = setup.savedStateHandle
        // Setting should_reset triggers a reset once the main looper runs. Afterwards both flags
        // read false and confirmation is allowed.
        handle["should_reset"] = true
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, false), listOf(handle.get<Boolean>("has_launched"), handle.get<Boolean>("should_reset")))
        assertTrue(setup.canConfirmFlow.value as Boolean)
        val message = FormattedText(R.string.yes)
        setup.reset(message)
        // reset restores the screen state with the intent label and the given message.
        assertEquals(ScreenState(false, "Order", false, null, message), setup.screenStateFlow.value)
        // The sheet state's mandate uses the same string as mandateText(false, true).
        assertEquals(setup.mandateText(false, true).resId, (setup.sheetStateFlow.value as formelements.SheetState).mandateText!!.resId)
    }
}
