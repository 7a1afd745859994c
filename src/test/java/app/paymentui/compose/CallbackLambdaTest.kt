/*
 * Robolectric tests for CallbackLambda. It pairs a target with a numbered variant, and invoke
 * applies that variant to the target and one value, returning a result. The tests cover form
 * fields (code completeness, required errors, bank suggestions, hidden address fields, address
 * section country changes), the customer sheet's reaction to sheet values, an auth deep link,
 * serial descriptor building and back handling in two activities.
 */
package app.paymentui.compose

import authflow.AuthSession
import authflow.AuthState
import billing.AddressCollectionMode.Automatic
import billing.AddressCollectionMode.Full
import billing.AddressCollectionMode.Never
import com.stripe.android.uicore.forms.FormFieldEntry
import customer.AddScreen
import elements.FieldIdentifier.Companion.City
import elements.FieldIdentifier.Companion.Email
import elements.FieldIdentifier.Companion.Line1
import fields.SectionField
import fields.TrailingIcon
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.PolymorphicKind.OPEN
import kotlinx.serialization.descriptors.StructureKind.OBJECT
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.R
import schema.DescriptorBuilder

@RunWith(RobolectricTestRunner::class)
class CallbackLambdaTest {

    private fun call(target: Any?, variant: Int, value: Any?) = CallbackLambda(target, variant).invoke(value)

    @Test
    fun formCallbacksFollowTheirRules() {
        // Five digits leave the code entry incomplete, and six complete it.
        assertEquals(listOf(false, true), listOf("12345", "123456").map { (call(fields.CodeField(Email), 19, it) as List<Pair<*, FormFieldEntry>>)[0].second.isComplete })
        // An unchecked required value gives the required-field error, and a checked one gives
        // null.
        assertEquals(listOf(fields.FieldError(R.string.stripe_field_required, null), null), listOf(false, true).map { call(fields.RequiredField(true), 17, it) })
        val banks = elements.SuggestionSource(listOf(model.PatternMapping("06", "A"), model.PatternMapping("062", "B")))
        // "062000" matches both "06" and "062" and gets "A", from the mapping listed first and
        // shorter. "99" matches none and gives null.
        assertEquals(listOf("A", null), listOf("062000", "99").map { call(banks, 3, it) })
        val hidden = { mode: billing.AddressCollectionMode, country: String? -> call(elements.AddressCollector(mode), 4, country) as Set<*> }
        // FR hides "postalCode" where CA does not. Never hides "name" on top of what Automatic
        // hides. Full with US hides nothing.
        assertEquals(listOf(setOf("postalCode"), setOf("name"), emptySet<Any>()), listOf(hidden(Automatic, "FR") - hidden(Automatic, "CA"), hidden(Never, null) - hidden(Automatic, null), hidden(Full, "US")))

        val config = fields.SearchableConfig(streams.StateCell(null))
        val search = fields.TextFieldElement(Line1, fields.ConfiguredController(config))
        val city = SectionField(City)
        val selector = app.core.CountrySelector()
        // The catalog maps "US" to the search field and the city field, while the second list
        // holds only the search field. City has a default of "Austin".
        val section = app.core.AddressSection(app.core.CountrySection(app.core.CountryController(selector)), app.core.FieldCatalog(linkedMapOf("US" to listOf(search, city)), arrayListOf(search)),
            address.AutocompleteType(setOf("US")) {}, true, mapOf(City to "Austin"))
        // Variant 16 with "US" returns that country's fields and puts the search icon in the
        // config's trailing slot.
        assertEquals(listOf(search, city), call(section, 16, "US"))
        val icon = config.trailingIcon.flow.value as TrailingIcon
        // With null it returns the second list and clears the trailing icon. The selector keeps
        // "US" and the city field is prefilled with "Austin".
        assertEquals(listOf(listOf(search), "US", "Austin", R.drawable.stripe_ic_search, null), listOf(call(section, 16, null), selector.selected, city.value, icon.icon, config.trailingIcon.flow.value))
    }

    @OptIn(InternalSerializationApi::class)
    @Test
    fun customerSheetDeepLinkAndDescriptorsRunAsWritten() {
        val activity = com.stripe.android.customersheet.CustomerSheetActivity()
        val screens = activity.F().screens
        // Both screens are bank-account add screens, and only the second has a pending result.
        screens.value = listOf(AddScreen("us_bank_account", null, false), AddScreen("us_bank_account", "result", false))
        // Expanded returns true and Hidden returns false.
        assertEquals(listOf(true, false), listOf(sheets.SheetValue.Expanded, sheets.SheetValue.Hidden).map { call(activity, 13, it) })
        // Both screens now show the dismiss confirmation modal, and each keeps its pending result.
        assertEquals(listOf(true to null, true to "result"), screens.value.map { (it as AddScreen).displayDismissConfirmationModal to it.pendingResult })

        val session = AuthSession("https://a.b/a?x=1")
        // The code from the fragment "code=7" is appended with startPolling=true to the session
        // URL. The first flag turns false and the step becomes INTERMEDIATE_DEEPLINK.
        assertEquals(AuthState(false, session, authflow.AuthStep.INTERMEDIATE_DEEPLINK, authflow.WebUrl("https://a.b/a?x=1&startPolling=true&code=7")),
            call(android.net.Uri.parse("app://r#code=7"), 28, AuthState(true, session, null, null)))

        val note = SerialName("note")
        // The polymorphic variant adds a String element and a Polymorphic<Any> element, and copies
        // the note annotation onto the descriptor.
        val polymorphic = buildSerialDescriptor("P", OPEN) { call(polymorphism.PolymorphicCodec(Any::class, listOf(note)), 12, DescriptorBuilder(this)) }
        // The enum variant only copies the note annotation onto the object descriptor.
        val single = buildSerialDescriptor("S", OBJECT) { call(encoding.EnumCodec(listOf(note)), 23, DescriptorBuilder(this)) }
        assertEquals(listOf("kotlin.String", "kotlinx.serialization.Polymorphic<Any>", note, note), polymorphic.elementDescriptors.map { it.serialName } + polymorphic.annotations + single.annotations)
    }

    @Test
    fun backIsBlockedWhileBusyAndClosesTheBankSheet() {
        val manage = open(com.stripe.android.paymentelement.embedded.manage.ManageActivity::class.java, "extra_activity_args" to ManageActivityArgs("Cards", emptyList()))
        // The busy screen is built from the current screen with its last flag true.
        val busy = Ac.L_2("Removing", emptyList(), manage.G().screen.value as Ac.L_2, true)
        manage.G().screen.value = busy
        // Back while busy leaves the screen unchanged and the activity running, while back on the
        // native activity finishes it.
        manage.onBackPressedDispatcher.onBackPressed()
        val native = open(com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity::class.java)
        native.onBackPressedDispatcher.onBackPressed()
        assertEquals(listOf(busy, false, true), listOf(manage.G().screen.value, manage.isFinishing, native.isFinishing))
    }
}
