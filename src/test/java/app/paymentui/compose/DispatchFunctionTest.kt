package app.paymentui.compose

import actions.SheetAction
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.compose.click
import app.compose.idle
import app.compose.node
import app.compose.nodes
import app.compose.show
import app.compose.texts
import banners.BannerModel
import banners.BannerSelection
import cardmodels.CardModel
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import confirmations.ConfirmationModel
import entries.FieldEntry
import footer.FooterModel
import formatting.ErrorFormatter
import forms.FieldKey
import forms.FormStore
import forms.MarkerController
import forms.MarkerElement
import forms.ResultHandler
import graphics.IconSpec
import images.ImageSource
import inputmodels.InputRowModel
import items.DisplayItem
import layout.LayoutState
import listing.ListModel
import model.ScreenModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pickers.PickerItem
import prompts.PromptModel
import resources.R
import results.ResultStyle
import rows.DetailInfo
import rows.StatusInfo
import sections.SectionModel
import slots.SlotContent
import states.ScreenState
import steps.StepState
import unnamed.ChoiceModel
import unnamed.InputModel
import widgets.WidgetTheme

@RunWith(RobolectricTestRunner::class)
class DispatchFunctionTest {
    private val calls = mutableListOf<Any?>()
    private fun act(name: String): () -> Unit = { calls.add(name) }
    private fun cb(name: String): (Any?) -> Unit = { calls.add(name to it) }

    @Test
    fun sameAsShippingStoresThePrimaryValueAndEachPairAndSetsValidity() {
        val store = FormStore()
        val marker = MarkerElement(FieldKey("same_as_shipping"), MarkerController())
        val line1 = FieldKey("line1")
        val sync = DispatchFunction(store, marker, mapOf(FieldKey.Primary to "US", line1 to "1 Main St"))
        assertEquals(Unit, sync("US", listOf(line1 to FieldEntry("1 Main St"))))
        assertEquals(listOf(mapOf(FieldKey.Primary to "US", line1 to "1 Main St"), true, "true"), listOf(store.fields, store.isValid, marker.controller.value))
        sync(null, listOf(line1 to FieldEntry("2 Main St")))
        assertEquals(listOf("US", false, "false"), listOf(store.fields[FieldKey.Primary], store.isValid, marker.controller.value))
        val empty = FormStore()
        assertEquals(listOf(null, true), listOf(DispatchFunction(empty, null, null)("", emptyList<Any>()), empty.isValid))
    }

    @Test
    fun restartKindsShowTheirComposablesAndCallBack() {
        val manage = open(ManageActivity::class.java, "extra_activity_args" to ManageActivityArgs("Cards", emptyList()))
        val kinds = listOf(
            DispatchFunction(manage, manage.G(), Ac.L_2("Wallet", listOf("Visa")), 0),
            DispatchFunction(ScreenModel("Screen"), WidgetTheme(0), LayoutState(4f), 1),
            DispatchFunction(ScreenModel("Screen 2", "Open"), WidgetTheme(0), act("open"), 2),
            DispatchFunction(SlotContent { BasicText("Start") }, SlotContent { BasicText("End") }, Modifier, 4),
            DispatchFunction("Label", Modifier, ErrorFormatter("Invalid"), 5),
            DispatchFunction(cb("select"), cb("change"), act("done"), 6),
            DispatchFunction(DisplayItem("Item", "Rename", "Delete"), act("rename"), act("delete"), 7),
            DispatchFunction(SectionModel("Section", "v"), cb("section"), act("sectionDone"), 8),
            DispatchFunction(ResultHandler("Saved"), ResultStyle(0), IconSpec(R.drawable.stripe_ic_add, "Saved icon"), 9),
            DispatchFunction(BannerModel("Banner"), "Retry", act("retry"), 10),
            DispatchFunction(BannerSelection(listOf("A", "B"), "A"), cb("pick"), K0.i_2.a, 11),
            DispatchFunction(ConfirmationModel("Sure?", "Remove it", "Remove", "Keep"), act("remove"), act("keep"), 12),
            DispatchFunction(PickerItem("Bank"), ImageSource(R.drawable.stripe_ic_add), "Bank icon", 13),
            DispatchFunction(InputModel("Email", "a@b.c"), cb("email"), Modifier, 14),
            DispatchFunction(ChoiceModel(listOf("X", "Y"), null), K0.i_2.a, cb("choice"), 15),
            DispatchFunction(SheetAction("Save", "Skip"), act("save"), act("skip"), 16),
            DispatchFunction("Message", act("message"), act("close"), 17),
            DispatchFunction("Status", "Active", StatusInfo(0), 18),
            DispatchFunction("Detail", "42", DetailInfo("Note"), 19),
            DispatchFunction(Modifier, true, act("toggle"), 20),
            DispatchFunction(PromptModel("Prompt", "Go", "Stay"), act("go"), act("stay"), 21),
            DispatchFunction(ListModel(listOf("One")), cb("remove"), cb("edit"), 22),
            DispatchFunction(CardModel("Card", "Details"), act("card"), act("details"), 23),
            DispatchFunction(InputRowModel("Zip", "10001"), act("zip"), cb("zipValue"), 24),
            DispatchFunction(ScreenState("From"), ScreenState("To"), Modifier, 25),
            DispatchFunction(StepState("Step 1"), StepState("Step 2"), act("step"), 26),
            DispatchFunction(FooterModel("Footer", "Help", "Terms"), act("help"), act("terms"), 27),
        )
        val activity = show { Column { kinds.forEach { it(currentComposer, 0) } } }
        assertEquals(
            listOf("Wallet", "Visa", "Screen", "Screen 2", "Open", "Start", "End", "Label", "Invalid", "Select", "Change", "Done", "Item", "Rename", "Delete",
                "Section", "Done", "Saved", "Banner", "Retry", "A", "B", "Sure?", "Remove it", "Keep", "Remove", "Bank", "X", "Y", "Save", "Skip", "Message",
                "Status", "Active", "Detail", "42", "Note", "Yes", "Prompt", "Stay", "Go", "One", "Remove", "Card", "Details", "Zip", "From", "To", "Step 1",
                "Step 2", "Footer", "Help", "Terms"),
            activity.texts(),
        )
        assertEquals(
            listOf("Close", "Section", "Saved icon", "Bank icon", "Email", "Close", "Zip"),
            activity.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.single() },
        )
        listOf("Open", "Select", "Change", "Done", "Rename", "Delete", "Retry", "B", "Keep", "Remove", "X", "Save", "Skip", "Message", "Yes", "Stay", "Go",
            "One", "Card", "Details", "Zip", "Step 1", "Help", "Terms").forEach { activity.node(it).click() }
        activity.nodes().filter { SemanticsActions.SetText in it.config }.forEach { it.config[SemanticsActions.SetText].action!!(AnnotatedString("x")) }
        activity.nodes().filter { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Close") }.forEach { it.click() }
        assertEquals(
            listOf("open", "select" to true, "change" to true, "done", "rename", "delete", "retry", "pick" to "B", "keep", "remove", "choice" to "X", "save", "skip",
                "message", "toggle", "stay", "go", "edit" to "One", "card", "details", "zip", "step", "help", "terms", "section" to "x", "email" to "x",
                "zipValue" to "x", "close"),
            calls,
        )
        assertEquals(true, manage.G().closed.value)
    }
}
