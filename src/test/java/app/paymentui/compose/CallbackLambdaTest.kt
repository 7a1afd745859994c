package app.paymentui.compose

import app.core.AddressSection
import app.core.CountryController
import app.core.CountrySection
import app.core.CountrySelector
import app.core.FieldCatalog
import authflow.AuthSession
import authflow.AuthState
import billing.AddressCollectionMode.Automatic
import billing.AddressCollectionMode.Full
import billing.AddressCollectionMode.Never
import com.stripe.android.uicore.forms.FormFieldEntry
import customer.AddScreen
import elements.FieldIdentifier
import fields.SectionField
import fields.TrailingIcon
import forms.FormState
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.elementNames
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.R
import schema.DescriptorBuilder
import sheets.SheetValue.Expanded
import sheets.SheetValue.Hidden

@RunWith(RobolectricTestRunner::class)
class CallbackLambdaTest {

    private fun call(target: Any?, variant: Int, value: Any?) = CallbackLambda(target, variant).invoke(value)

    @Test
    fun formFieldCallbacksGiveTheirEntriesErrorsSuggestionsAndHiddenAddressFields() {
        val id = FieldIdentifier.Email
        val entry = FormFieldEntry("x", true)
        for ((variant, element) in listOf(2 to elements.EntryElement(id), 6 to elements.OptionElement(id), 7 to elements.SwitchElement(id), 21 to fields.InputField(id), 22 to fields.SimpleField(id))) {
            assertEquals(listOf(id to entry), call(element, variant, entry))
        }
        assertEquals(listOf(id to FormFieldEntry("true", true)), call(fields.ToggleField(id), 18, true))
        assertEquals(listOf(false, true), listOf("12345", "123456").map { ((call(fields.CodeField(id), 19, it) as List<*>).single() as Pair<*, *>).second.let { (it as FormFieldEntry).isComplete } })
        assertEquals(listOf(fields.FieldError(R.string.stripe_field_required, null), null, null), listOf(true to false, true to true, false to false).map { call(fields.RequiredField(it.first), 17, it.second) })
        assertEquals(FormState("b"), call(FieldUpdate("b"), 1, FormState("a")))
        val banks = elements.SuggestionSource(listOf(model.PatternMapping("06", "Bank A"), model.PatternMapping("062", "Bank B")))
        assertEquals(listOf("Bank A", null), listOf("062000", "99").map { call(banks, 3, it) })

        val hidden = { mode: billing.AddressCollectionMode, country: String? -> call(elements.AddressCollector(mode), 4, country) as Set<*> }
        assertEquals(setOf("locality"), hidden(Automatic, "US") intersect setOf("locality", "postalCode", "name"))
        assertEquals(setOf("postalCode"), hidden(Automatic, "FR") - hidden(Automatic, "CA"))
        assertEquals(listOf(setOf("name"), emptySet<Any>()), listOf(hidden(Never, null) - hidden(Automatic, null), hidden(Full, "US")))
    }

    @Test
    fun countryChangeAttachesTheCountrysFieldsAndOffersAutocompleteWhereSupported() {
        val config = fields.SearchableConfig(streams.StateCell(null))
        val search = fields.TextFieldElement(FieldIdentifier.Line1, fields.ConfiguredController(config))
        val city = SectionField(FieldIdentifier.City)
        var opened = false
        val selector = CountrySelector()
        val section = AddressSection(
            CountrySection(CountryController(selector)), FieldCatalog(linkedMapOf("US" to listOf(search, city), "FR" to listOf(search)), arrayListOf(city)),
            address.AutocompleteType(setOf("US")) { opened = true }, true, mapOf(FieldIdentifier.City to "Austin", FieldIdentifier.Line1 to "1 Main St"),
        )
        assertEquals(listOf(search, city), call(section, 16, "US"))
        assertEquals(listOf("US", "1 Main St", "Austin"), listOf(selector.selected, search.value, city.value))
        val icon = config.trailingIcon.flow.value as TrailingIcon
        assertEquals(listOf(R.drawable.stripe_ic_search, R.string.stripe_address_search_content_description), listOf(icon.icon, icon.contentDescription))
        icon.onClick!!()
        assertTrue(opened)
        call(section, 16, "FR")
        assertNull(config.trailingIcon.flow.value)
        assertEquals(listOf(listOf(city), emptyList<Any>()), listOf(null, "DE").map { call(section, 16, it) })
    }

    @Test
    fun customerSheetRefusesToHideAPendingBankAccountAndAsksToConfirm() {
        val activity = com.stripe.android.customersheet.CustomerSheetActivity()
        val screens = activity.F().screens
        assertEquals(true, call(activity, 13, Hidden))
        screens.value = listOf(customer.SelectScreen(), AddScreen("card", "result", false))
        assertEquals(true, call(activity, 13, Hidden))
        screens.value = listOf(AddScreen("us_bank_account", null, false), AddScreen("us_bank_account", "result", false))
        assertEquals(listOf(true, false), listOf(Expanded, Hidden).map { call(activity, 13, it) })
        assertEquals(listOf(true to null, true to "result"), screens.value.map { (it as AddScreen).displayDismissConfirmationModal to it.pendingResult })
    }

    @OptIn(InternalSerializationApi::class)
    @Test
    fun serializerDescriptorsBuildThroughKotlinxSerialization() {
        val note = SerialName("note")
        val polymorphic = buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
            call(polymorphism.PolymorphicCodec(FormState::class, listOf(note)), 12, DescriptorBuilder(this))
        }
        assertEquals(listOf("type", "value"), polymorphic.elementNames.toList())
        assertEquals(listOf("kotlin.String", "kotlinx.serialization.Polymorphic<FormState>"), (0..1).map { polymorphic.getElementDescriptor(it).serialName })
        assertEquals(SerialKind.CONTEXTUAL, polymorphic.getElementDescriptor(1).kind)
        val single = buildSerialDescriptor("app.Single", StructureKind.OBJECT) { call(encoding.EnumCodec(listOf(note)), 23, DescriptorBuilder(this)) }
        assertEquals(listOf(listOf(note), listOf(note)), listOf(polymorphic.annotations, single.annotations))
    }

    @Test
    fun addressGraphAndBankDeepLinkAreBuiltAsWritten() {
        val graph = routing.RouteGraphBuilder()
        call(com.stripe.android.paymentsheet.addresselement.AddressElementActivity(), 25, graph)
        assertEquals(listOf("InputAddress", "Autocomplete?country={country}"), graph.destinations.keys.toList())
        val country = graph.destinations.getValue("Autocomplete?country={country}").arguments.single()
        assertEquals(listOf("country", "string", false), listOf(country.name, country.argument.type.name, country.argument.nullable))
        val session = AuthSession("https://auth.example/a?x=1")
        assertEquals(
            AuthState(false, session, authflow.AuthStep.INTERMEDIATE_DEEPLINK, authflow.WebUrl("https://auth.example/a?x=1&startPolling=true&code=7")),
            call(android.net.Uri.parse("app://return#code=7"), 28, AuthState(true, session, null, null)),
        )
    }
}
