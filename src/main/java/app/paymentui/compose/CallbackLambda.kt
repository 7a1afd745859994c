/*
 * Runs one of many single-argument callbacks, chosen by the variant fixed at construction, against
 * a target captured at the same time. Each branch casts the argument and the target to the types
 * it expects, does one small job, and returns either a computed value or Unit. These jobs include
 * back-press handling, pairing form entries with field identifiers, choosing address fields,
 * building serializer descriptors, and registering navigation routes. A variant paired with the
 * wrong target or argument type fails with ClassCastException. Any variant outside 0–28 falls
 * through to the last branch, which records layout bounds.
 */
package app.paymentui.compose

import address.AutocompleteType
import addressflow.AutocompleteModel
import addressflow.QueryTask
import addressflow.ScreenContent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.lifecycle.viewModelScope
import app.core.AddressSection
import authflow.AuthState
import authflow.AuthStep
import authflow.WebUrl
import builders.BuilderHolder
import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.stripe.android.uicore.address.FieldType
import com.stripe.android.uicore.forms.FormFieldEntry
import composables.ComposableLambda
import confirm.ConfirmCallback
import confirm.ConfirmParams
import customer.AddScreen
import customer.EditScreen
import customer.LoadingScreen
import customer.ScreenState
import customer.SelectScreen
import elements.AddressCollector
import elements.EntryElement
import elements.IntentDispatch
import elements.IntentReceiver
import elements.OptionElement
import elements.SuggestionSource
import elements.SwitchElement
import encoding.ClassDescriptor
import encoding.EnumCodec
import fields.CodeField
import fields.ConfiguredController
import fields.FieldError
import fields.FieldId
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
import graphs.GraphBuilders
import hosts.Host
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement
import launcher.LaunchHost
import launcher.PaymentLauncher
import model.PatternMapping
import navigation.SheetController
import polymorphism.PolymorphicCodec
import resources.R
import routing.ArgType
import routing.ArgTypes
import routing.Argument
import routing.NamedArgument
import routing.RouteGraphBuilder
import schema.DescriptorBuilder
import schema.GeneratedDescriptor
import schema.SerialKinds
import schemabuilding.DescriptorFactory
import sessions.SessionInfo
import settings.LauncherConfig
import sheets.SheetValue
import specs.ArgumentSpec
import streams.StateCell
import theming.ContextThemes
import treewriting.TreeWriter
import wallet.WalletHost

// Several one-argument callbacks share this class; the variant selects which one runs.
class CallbackLambda(
    @JvmField val target: Any?,
    @JvmField val variant: Int,
) : (Any?) -> Any? {
    /**
     * The argument's meaning depends entirely on the variant, so callers must pass the type that
     * branch casts to.
     */
    override fun invoke(value: Any?): Any? {
        val unit = Unit

        // Each branch reads the target but never reassigns it, so the same instance can be invoked
        // repeatedly.
        return when (variant) {
            0 -> {
                // The cast only checks the callback's type; the callback object itself is not
                // used.
                value as OnBackPressedCallback
                val activity = target as ManageActivity
                // The screen is read when back is pressed, so a screen that blocks back swallows
                // the press and no Back event is sent.
                if (!(activity.G().state.valueProvider.invoke() as ManageScreen).blocksBack()) {
                    activity.G().handle(ManageEvent.Back)
                }

                unit
            }
            1 -> {
                val state = value as FormState
                // The FormUpdate target's value is applied through FormState.withValue, and
                // whatever that returns becomes this callback's result.
                state.withValue((target as FieldUpdate).value)
            }
            2 -> {
                val entry = value as FormFieldEntry
                val identifier = (target as EntryElement).identifier
                // Pairs the element's identifier with the emitted entry in a one-element list;
                // variants 6, 7, 21 and 22 build the same shape for other element types.
                listOf(Pair(identifier, entry))
            }
            3 -> {
                val textFieldValue = value as String
                // Matching is by prefix, in iteration order: with patterns "34" then "3" and input
                // "345", both match and the first one's result is returned.
                val mappings = (target as SuggestionSource).mappings as Iterable<*>
                // Keeps every pattern that matches the input with case-sensitive matching, then
                // takes the first candidate, which may give null.
                mappings
                    .filter { textFieldValue.startsWith((it as PatternMapping).pattern, false) }
                    .map { (it as PatternMapping).result }
                    .firstOrNull()
            }
            4 -> {
                // A null country is possible and takes the non-US/GB/CA path in mode 0.
                val country = value as String?
                when ((target as AddressCollector).mode.ordinal) {
                    // In mode 0, "US", "GB" and "CA" drop PostalCode and Name, while any other
                    // country, including null, drops only Name.
                    0 ->
                        when (country) {
                            "US", "GB", "CA" ->
                                FieldType.entries
                                    .filter { it != FieldType.PostalCode && it != FieldType.Name }
                                    .map { it.serializedValue }
                                    .toSet()
                            else ->
                                FieldType.entries
                                    .filter { it != FieldType.Name }
                                    .map { it.serializedValue }
                                    .toSet()
                        }
                    // Mode 1 keeps every field type, mode 2 keeps none, and any other ordinal
                    // throws.
                    1 -> FieldType.entries.map { it.serializedValue }.toSet()
                    2 -> emptySet<String>()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            5 -> {
                val intent = value as Intent
                // Delivery is delegated to IntentDispatch, and the callback always yields Unit.
                IntentDispatch.deliver(target as IntentReceiver, intent)

                unit
            }
            6 -> {
                val entry = value as FormFieldEntry
                val identifier = (target as OptionElement).identifier
                listOf(Pair(identifier, entry))
            }
            7 -> {
                val entry = value as FormFieldEntry
                val identifier = (target as SwitchElement).identifier
                listOf(Pair(identifier, entry))
            }
            8 -> {
                val context = value as Context
                // The result is whatever ContextThemes.apply returns for the captured context and
                // the incoming one.
                ContextThemes.apply(target as Context, context)
            }
            9 -> {
                value as OnBackPressedCallback

                // The callback argument is ignored; back handling goes entirely through
                // SheetController with the activity's G() result and fixed trailing arguments.
                SheetController.handleBack(
                    (target as FinancialConnectionsSheetNativeActivity).G(),
                    null,
                    null,
                    1,
                )

                unit
            }
            10 -> {
                val paymentMethod = value as PaymentMethod
                val session = target as SessionInfo
                // Each invocation creates a new ConfirmCallback bound to the captured session.
                val callback = ConfirmCallback(session)

                ConfirmParams(paymentMethod, callback, null)
            }
            11 -> {
                val host = value as Host
                val resultLauncher = (target as PaymentLauncher).resultLauncher
                // A stored resultLauncher takes priority; the host argument is used only when it
                // is null.
                if (resultLauncher != null) LaunchHost(resultLauncher) else LaunchHost(host)
            }
            12 -> {
                // Builds a two-element descriptor in fixed order, with "type" as a string first
                // and "value" second.
                val builder = value as DescriptorBuilder

                DescriptorBuilder.addElement(builder, "type", String.serializer().descriptor)

                val codec = target as PolymorphicCodec
                // The "value" element is contextual and named after the codec's base class, so it
                // carries no element descriptors of its own.
                val descriptor =
                    DescriptorFactory.build(
                        "kotlinx.serialization.Polymorphic<" + codec.baseClass.simpleName + ">",
                        SerialKinds.contextual,
                        arrayOf<SerialDescriptor>(),
                    )

                DescriptorBuilder.addElement(builder, "value", descriptor)

                // Metadata is copied after both elements are added, so the builder carries the
                // codec's metadata on the finished descriptor.
                builder.metadata = codec.metadata

                unit
            }
            13 -> {
                // The result is true for every sheet value except one case, described below, that
                // returns false.
                val sheetValue = value as SheetValue

                if (sheetValue == SheetValue.Hidden) {
                    val viewModel = (target as CustomerSheetActivity).F()
                    val screen = viewModel.viewState.valueProvider.invoke() as ScreenState

                    // Loading, select and edit screens fall through to true; any screen type other
                    // than these and AddScreen throws.
                    if (screen !is LoadingScreen && screen !is SelectScreen && screen !is EditScreen) {
                        if (screen !is AddScreen) {
                            throw NoWhenBranchMatchedException()
                        }
                        // Only a us_bank_account add screen with a pending result triggers the
                        // rewrite and the false result.
                        if (screen.paymentMethodCode == "us_bank_account" && screen.pendingResult != null) {
                            // Rewrites every add screen in the stack, retrying until the swap succeeds.
                            do {
                                // The list is re-read on each attempt, so concurrent changes are
                                // not overwritten; compareAndSet fails and the map is redone on
                                // the fresh list.
                                val screens = viewModel.screens
                                val current = screens.value
                                val updated =
                                    (current as List<*>).map { item ->
                                        val entry = item as ScreenState
                                        if (entry is AddScreen) {
                                            // Each AddScreen is replaced by a copy made through
                                            // copyWith, using the fixed arguments shown.
                                            AddScreen.copyWith(
                                                entry,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                false,
                                                false,
                                                null,
                                                null,
                                                false,
                                                null,
                                                null,
                                                false,
                                                true,
                                                null,
                                                917503,
                                            )
                                        } else {
                                            // Non-add screens keep their identity, so only add
                                            // screens change in the new list.
                                            entry
                                        }
                                    }
                            } while (!screens.compareAndSet(current, updated))

                            // Returns from invoke directly, bypassing the trailing true.
                            return false
                        }
                    }
                }

                // Reached for non-hidden values and for hidden sheets whose screen needs no
                // rewrite.
                true
            }
            14 -> {
                val host = value as Host
                // dagger.Lazy resolves the config on first get() and returns the same instance
                // afterwards.
                val resultLauncher = ((target as dagger.Lazy<*>).get() as LauncherConfig).resultLauncher
                // Uses the same fallback as variant 11: the config's launcher if present,
                // otherwise the host argument.
                if (resultLauncher != null) WalletHost(resultLauncher) else WalletHost(host)
            }
            15 -> {
                val index = value as Int
                val descriptor = target as GeneratedDescriptor
                // Formats one element, for example element "id" whose descriptor's serialName is
                // "kotlin.String" gives "id: kotlin.String"; the index must be a valid element
                // index.
                descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName
            }
            16 -> {
                val country = value as String?
                val section = target as AddressSection

                // A non-null country is pushed into the country selector before the fields are
                // looked up, so the selector and the field list stay in step.
                if (country != null) {
                    section.countrySection.controller.selector.select(country)
                }
                // A country picks its entry from byCountry, and null picks defaults.
                val catalog = section.fieldCatalog
                @Suppress("UNCHECKED_CAST")
                val fields: Iterable<*> =
                    (
                        if (country != null) {
                            (catalog.byCountry as LinkedHashMap<String, *>)[country] as List<*>?
                        } else {
                            // When the country has no byCountry entry, the elvis yields an empty
                            // list and no field is attached.
                            catalog.defaults as ArrayList<*>
                        }
                    ) ?: emptyList<Any?>()

                // Every field in the chosen list is configured and attached, in list order.
                for (item in fields) {
                    val field = item as SectionField
                    val addressType = section.addressType
                    val placesAvailability = section.placesAvailability

                    // Only the searchable address field gets the autocomplete trailing icon.
                    if (field.identifier() == FieldId.searchField) {
                        // Safe casts skip the icon step silently when the search field is not a
                        // TextFieldElement with a SearchableConfig controller.
                        val controller = (field as? TextFieldElement)?.controller
                        val config = (controller as? ConfiguredController)?.config as? SearchableConfig

                        if (config != null) {
                            // The icon is shown only when the address type is an AutocompleteType
                            // that supports autocomplete for this country and availability;
                            // otherwise null clears any earlier icon.
                            val trailingIcon =
                                if ((addressType as? AutocompleteType)?.supportsAutocomplete(country, placesAvailability) == true) {
                                    TrailingIcon(
                                        R.drawable.stripe_ic_search,
                                        R.string.stripe_address_search_content_description,
                                        true,
                                        TargetedAction(addressType, 13),
                                    )
                                } else {
                                    null
                                }
                            (config.trailingIcon as StateCell).setValue(trailingIcon)
                        }
                    }
                    // Attach runs for every field, search field or not, binding each one to the
                    // section's shared state.
                    field.attach(section.sharedState)
                }

                // Returns the same list that was attached, or the empty list.
                fields
            }
            17 -> {
                // An error appears only for an unchecked required field; a checked value, or a
                // field that is not required, gives null.
                if (!(value as Boolean) && (target as RequiredField).isRequired) {
                    FieldError(R.string.stripe_field_required, null)
                } else {
                    null
                }
            }
            18 -> {
                val checked = value as Boolean
                val identifier = (target as ToggleField).identifier
                // The text is "true" or "false" and completeness equals the flag, so an unchecked
                // box gives the entry ("false", false).
                val entry = FormFieldEntry(checked.toString(), checked)

                listOf(Pair(identifier, entry))
            }
            19 -> {
                val code = value as String
                val identifier = (target as CodeField).identifier
                // Completeness checks length only: "12345" is incomplete and "123456" is complete,
                // whatever the characters are.
                val entry = FormFieldEntry(code, code.length == 6)

                listOf(Pair(identifier, entry))
            }
            20 -> {
                // The throwable is ignored, so the semaphore is released whether the work ended
                // normally or with an error.
                value as Throwable?
                (target as Semaphore).release()

                unit
            }
            21 -> {
                val entry = value as FormFieldEntry
                val identifier = (target as InputField).identifier
                listOf(Pair(identifier, entry))
            }
            22 -> {
                val entry = value as FormFieldEntry
                val identifier = (target as SimpleField).identifier()
                listOf(Pair(identifier, entry))
            }
            23 -> {
                val builder = value as DescriptorBuilder

                // Copies the enum codec's metadata onto the builder; no elements are added in this
                // variant.
                builder.metadata = (target as EnumCodec).metadata as List<Nothing>

                unit
            }
            24 -> {
                val index = value as Int
                val descriptor = target as ClassDescriptor
                descriptor.elementNames[index] + ": " + descriptor.elementDescriptor(index).serialName
            }
            25 -> {
                val graph = value as RouteGraphBuilder
                val activity = target as AddressElementActivity

                // The input-address route takes no arguments and is registered before the
                // autocomplete route.
                val inputAddressContent = ScreenContent(activity, 0)
                GraphBuilders.addScreen(
                    graph,
                    "InputAddress",
                    null,
                    null,
                    ComposableLambda(11906891, inputAddressContent, true),
                    126,
                )

                // Declares the string-typed "country" argument of the autocomplete route.
                val holder = BuilderHolder(26)
                // The argument spec from the holder is given the string type before the argument
                // is built.
                val stringType = ArgTypes.stringType
                val spec = holder.spec as ArgumentSpec
                spec.type = stringType
                val chosenType = spec.type as ArgType?
                val argument = Argument(chosenType ?: stringType, spec.nullable)
                val arguments = listOf(NamedArgument("country", argument))

                val autocompleteContent = ScreenContent(activity, 1)
                // The {country} placeholder in the route template must match the "country"
                // argument name declared above.
                GraphBuilders.addScreen(
                    graph,
                    "Autocomplete?country={country}",
                    arguments,
                    null,
                    ComposableLambda(1704615618, autocompleteContent, true),
                    124,
                )

                unit
            }
            26 -> {
                val query = value as String
                val model = target as AutocompleteModel

                // The query runs in the ViewModel's scope, so it is cancelled when the ViewModel
                // is cleared; each call launches a new coroutine.
                model.viewModelScope.launch(block = QueryTask(model, query, null))

                unit
            }
            27 -> {
                val node = value as JsonElement
                val writer = target as TreeWriter

                // The node is written under the most recent tag, so the tag collection must not be
                // empty.
                writer.putElement(node, writer.tags.last())

                unit
            }
            28 -> {
                val state = value as AuthState
                // A missing session throws NullPointerException here.
                val session = state.session!!
                val fragment = (target as Uri).fragment
                // Appends the polling flag and the callback URI's fragment, for example url U and
                // fragment F give "U&startPolling=true&F".
                val url = session.url + "&startPolling=true&" + fragment

                // Moves the state to the intermediate deep-link step with the built web URL.
                AuthState.copyWith(state, false, null, AuthStep.INTERMEDIATE_DEEPLINK, WebUrl(url), 5)
            }
            else -> {
                // Any variant above 28, or a negative one, lands here; it stores the node's
                // window-relative bounds on the holder.
                val coordinates = value as LayoutCoordinates
                val bounds = coordinates.boundsInWindow()

                (target as BoundsHolder).bounds = bounds

                unit
            }
        }
    }
}
