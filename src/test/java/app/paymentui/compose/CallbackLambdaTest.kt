package app.paymentui.compose

import address.AutocompleteType
import addressflow.AutocompleteModel
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ContextThemeWrapper
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import app.compose.show
import app.core.AddressSection
import app.core.CountryController
import app.core.CountrySection
import app.core.CountrySelector
import app.core.FieldCatalog
import authflow.AuthSession
import authflow.AuthState
import authflow.AuthStep
import authflow.WebUrl
import billing.AddressCollectionMode
import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.stripe.android.uicore.forms.FormFieldEntry
import customer.AddScreen
import customer.SelectScreen
import elements.AddressCollector
import elements.EntryElement
import elements.FieldIdentifier
import elements.IntentReceiver
import elements.OptionElement
import elements.SuggestionSource
import elements.SwitchElement
import encoding.ClassDescriptor
import encoding.EnumCodec
import fields.CodeField
import fields.ConfiguredController
import fields.FieldError
import fields.InputField
import fields.RequiredField
import fields.SearchableConfig
import fields.SectionField
import fields.SimpleField
import fields.TextFieldElement
import fields.ToggleField
import fields.TrailingIcon
import focus.BoundsHolder
import forms.FormState
import kotlinx.coroutines.sync.Semaphore
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import launcher.LaunchHost
import launcher.PaymentLauncher
import model.Host
import model.PatternMapping
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import polymorphism.PolymorphicCodec
import resources.R
import routing.RouteGraphBuilder
import schema.DescriptorBuilder
import schema.GeneratedDescriptor
import settings.LauncherConfig
import sheets.SheetValue
import streams.StateCell
import treewriting.TreeWriter
import wallet.WalletClient
import wallet.WalletHost

@RunWith(RobolectricTestRunner::class)
class CallbackLambdaTest {

    private fun call(target: Any?, variant: Int, value: Any?) = CallbackLambda(target, variant).invoke(value)

    @Test
    fun formFieldCallbacksGiveTheirEntriesErrorsSuggestionsAndHiddenAddressFields() {
        val id = FieldIdentifier.Email
        val entry = FormFieldEntry("x", true)
        for ((variant, element) in listOf(2 to EntryElement(id), 6 to OptionElement(id), 7 to SwitchElement(id), 21 to InputField(id), 22 to SimpleField(id))) {
            assertEquals(listOf(id to entry), call(element, variant, entry))
        }
        assertEquals(listOf(id to FormFieldEntry("true", true)), call(ToggleField(id), 18, true))
        assertEquals(listOf(FormFieldEntry("12345", false), FormFieldEntry("123456", true)), listOf("12345", "123456").map { (call(CodeField(id), 19, it) as List<*>).map { (it as Pair<*, *>).second }.single() })
        assertEquals(listOf(FieldError(R.string.stripe_field_required, null), null, null), listOf(true to false, true to true, false to false).map { (required, checked) -> call(RequiredField(required), 17, checked) })
        assertEquals(FormState("b"), call(FieldUpdate("b"), 1, FormState("a")))

        val banks = SuggestionSource(listOf(PatternMapping("06", "Bank A"), PatternMapping("062", "Bank B"), PatternMapping("08", "Bank C")))
        assertEquals(listOf("Bank A", null), listOf("062000", "99").map { call(banks, 3, it) })

        val codes = { mode: AddressCollectionMode, country: String? -> call(AddressCollector(mode), 4, country) as Set<*> }
        assertEquals(setOf("locality", "administrativeArea"), codes(AddressCollectionMode.Automatic, "US") intersect setOf("locality", "postalCode", "name", "administrativeArea"))
        assertEquals(setOf("postalCode"), codes(AddressCollectionMode.Automatic, "FR") - codes(AddressCollectionMode.Automatic, "CA"))
        assertEquals(setOf("name"), codes(AddressCollectionMode.Never, null) - codes(AddressCollectionMode.Automatic, null))
        assertEquals(emptySet<Any>(), codes(AddressCollectionMode.Full, "US"))
    }

    @Test
    fun countryChangeAttachesTheCountrysFieldsAndOffersAutocompleteWhereSupported() {
        val config = SearchableConfig(StateCell(null))
        val search = TextFieldElement(FieldIdentifier.Line1, ConfiguredController(config))
        val city = SectionField(FieldIdentifier.City)
        var opened = false
        val selector = CountrySelector()
        val section = AddressSection(
            CountrySection(CountryController(selector)), FieldCatalog(linkedMapOf("US" to listOf(search, city), "FR" to listOf(search)), arrayListOf(city)),
            AutocompleteType(setOf("US")) { opened = true }, true, mapOf(FieldIdentifier.City to "Austin", FieldIdentifier.Line1 to "1 Main St"),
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
        val activity = CustomerSheetActivity()
        val screens = activity.F().screens
        assertEquals(true, call(activity, 13, SheetValue.Hidden))
        screens.value = listOf(SelectScreen(), AddScreen("card", "result", false))
        assertEquals(true, call(activity, 13, SheetValue.Hidden))
        screens.value = listOf(AddScreen("us_bank_account", null, false), AddScreen("us_bank_account", "result", false))
        assertEquals(true, call(activity, 13, SheetValue.Expanded))
        assertEquals(false, call(activity, 13, SheetValue.Hidden))
        assertEquals(listOf(true, true), screens.value.map { (it as AddScreen).displayDismissConfirmationModal })
        assertEquals(listOf(null, "result"), screens.value.map { (it as AddScreen).pendingResult })
    }

    @OptIn(InternalSerializationApi::class)
    @Test
    fun serializerDescriptorsBuildThroughKotlinxSerialization() {
        val note = SerialName("note")
        val polymorphic = buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
            call(PolymorphicCodec(FormState::class, listOf(note)), 12, DescriptorBuilder(this))
        }
        assertEquals(listOf("type", "value"), polymorphic.elementNames.toList())
        assertEquals(listOf("kotlin.String", "kotlinx.serialization.Polymorphic<FormState>"), (0..1).map { polymorphic.getElementDescriptor(it).serialName })
        assertEquals(SerialKind.CONTEXTUAL, polymorphic.getElementDescriptor(1).kind)
        val single = buildSerialDescriptor("app.Single", StructureKind.OBJECT) { call(EnumCodec(listOf(note)), 23, DescriptorBuilder(this)) }
        assertEquals(listOf(listOf(note), listOf(note)), listOf(polymorphic.annotations, single.annotations))

        val pair = PairSerializer(String.serializer(), Long.serializer()).descriptor
        assertEquals(listOf("first: kotlin.String", "second: kotlin.Long"), listOf(call(ClassDescriptor(pair), 24, 0), call(GeneratedDescriptor(pair), 15, 1)))
        val writer = TreeWriter().apply { tags += listOf("outer", "inner") }
        call(writer, 27, JsonPrimitive(1))
        assertEquals(buildJsonObject { put("inner", 1) }, writer.result())
    }

    @Test
    fun launcherHostsNavigationQueriesAndDeepLinkRunAsWritten() {
        val app = RuntimeEnvironment.getApplication()
        val receiver = IntentReceiver()
        val intent = Intent("result")
        call(receiver, 5, intent)
        assertEquals(listOf(intent), receiver.delivered)
        assertSame(app, (call(app, 8, app) as ContextThemeWrapper).baseContext)

        val host = Host(null)
        val launcher = PaymentLauncher(WalletClient(), true, { null }, emptySet())
        assertSame(host, (call(launcher, 11, host) as LaunchHost).target)
        assertSame(host, (call(dagger.Lazy { LauncherConfig(null) }, 14, host) as WalletHost).target)
        val permits = Semaphore(1).apply { tryAcquire() }
        call(permits, 20, null)
        assertEquals(1, permits.availablePermits)

        val graph = RouteGraphBuilder()
        call(AddressElementActivity(), 25, graph)
        assertEquals(listOf("InputAddress", "Autocomplete?country={country}"), graph.destinations.keys.toList())
        val country = graph.destinations.getValue("Autocomplete?country={country}").arguments.single()
        assertEquals(listOf("country", "string", false), listOf(country.name, country.argument.type.name, country.argument.nullable))
        val model = AutocompleteModel()
        call(model, 26, "1 Main")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("1 Main"), model.queries)

        val session = AuthSession("https://auth.example/a?x=1")
        assertEquals(
            AuthState(false, session, AuthStep.INTERMEDIATE_DEEPLINK, WebUrl("https://auth.example/a?x=1&startPolling=true&code=7")),
            call(Uri.parse("app://return#code=7"), 28, AuthState(true, session, null, null)),
        )
        val bounds = BoundsHolder()
        show { Box(Modifier.size(10.dp).onGloballyPositioned { call(bounds, 29, it) }) }
        assertEquals(10f, bounds.bounds!!.width, 1f)
    }
}
