/*
 * Robolectric tests for ComposeContentLambda and DispatchFunction, which pick a composable by an
 * integer kind and render it with captured values. DispatchFunction also has a form-syncing
 * function form. Every helper callback appends to the shared calls list. Each test renders, checks
 * texts and descriptions in tree order, then clicks, sets text or presses back and compares calls
 * in order. Hosted activities are opened with extras through open and checked the same way.
 */
package app.paymentui.compose

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Colors
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.compose.click
import app.compose.idle
import app.compose.node
import app.compose.nodes
import app.compose.show
import app.compose.textLambda
import app.compose.textLayout
import app.compose.texts
import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import com.stripe.android.link.LinkActivity
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import entries.FieldEntry
import forms.FieldKey
import forms.FormStore
import model.ScreenModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paymentsheet.compose.TopBarState
import resources.R
import slots.SlotContent
import states.ScreenState
import steps.StepState
import text.FormattedText
import widgets.WidgetTheme
import y0.compose
import y0.o_2

@RunWith(RobolectricTestRunner::class)
class ContentKindsTest {
    /**
     * JUnit creates a new instance for each test method, so this list starts empty in every test.
     */
    private val calls = mutableListOf<Any?>()
    /**
     * The invoke returns the result of add, which is true, and the recorded name is what the tests
     * compare.
     */
    private fun action(name: String) = object : () -> Any? {
        override fun invoke(): Any? = calls.add(name)
    }
    private val callback: (Any?) -> Unit = { calls.add(it) }
    private fun act(name: String): () -> Unit = { calls.add(name) }
    /**
     * Records a name paired with the received value, so tests can tell which callback got which
     * value.
     */
    private fun cb(name: String): (Any?) -> Unit = { calls.add(name to it) }
    private fun state(value: Any?) = mutableStateOf<Any?>(value)

    @Test
    fun kindsShowTheirPiecesWithTheCapturedValuesAndCallBack() {
        val field = Md.r0_2(R.string.stripe_cvc, true)
        // Records "cvc " plus each changed value. This is where "cvc 123" comes from after text is
        // set.
        val cvc = object : cd.G_2 {
            override fun onCvcChanged(cvc: String) { calls.add("cvc $cvc") }
        }
        // The destination renders "sheet " plus the entry's route, which shows up as "sheet
        // cards".
        val destination = object : (Any?, Any?, Any?, Any?) -> Any? {
            override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? =
                (composer as o_2).compose(0) { BasicText("sheet " + ((entry as i4.j).b.route)) }
        }
        val activity = show {
            val context: Context = LocalContext.current
            Column {
                // The kinds render in list order inside one Column, each with a changed mask of 0.
                // Kind 8 comes last so its back handler is registered after the others.
                listOf(
                    ComposeContentLambda(1, action("dismiss"), "Dismiss"),
                    ComposeContentLambda(4, field, state(R.string.stripe_cvc)),
                    ComposeContentLambda(5, Ka.F0_2(true, "Country", "US", listOf("US", "CA"), Yc.a_2("Required"), Zc.p_2("Choose")), callback),
                    ComposeContentLambda(6, Ka.J0_2("Cards", true, false), callback),
                    ComposeContentLambda(7, FocusRequester(), Oc.F_2(field)),
                    ComposeContentLambda(10, Wb.b_2(Colors(Color.Blue, Color.White, Color.Black)), textLambda("Themed")),
                    ComposeContentLambda(11, Md.o1_2("In a sheet"), bc.d_2(Nd.r_2())),
                    ComposeContentLambda(12, "Pay" to action("pay"), "Cancel" to action("cancel")),
                    ComposeContentLambda(14, cvc, state(cd.C_2("4242", false, cd.D_2("", com.stripe.android.model.CardBrand.Visa), true))),
                    ComposeContentLambda(15, action("ok"), context),
                    ComposeContentLambda(16, FormattedText(R.string.stripe_form_label_optional, arrayOf("Name")), context),
                    ComposeContentLambda(19, FormattedText(R.string.stripe_confirm), com.stripe.android.paymentsheet.ui.PrimaryButton(context)),
                    ComposeContentLambda(20, Color.Red.toArgb(), "Centered"),
                    ComposeContentLambda(21, "Title", "Text"),
                    ComposeContentLambda(22, "Add", Modifier),
                    ComposeContentLambda(23, yb.y_2(), i4.j(i4.v_2("home"))),
                    ComposeContentLambda(24, i4.j(zb.c_2("cards", destination)), this),
                    ComposeContentLambda(8, LocalFocusManager.current, action("back")),
                ).forEach { it.invoke(o_2.of(currentComposer), 0) }
            }
        }
        // Kind 16 fills the optional label with "Name", and kind 14 shows "Confirm your CVC" and
        // "Visa •••• 4242" from the card state. Kinds 23 and 24 show the route "home" and the
        // destination's "sheet cards".
        assertEquals(
            listOf("Dismiss", "CVC (optional)", "Country", "US", "CA", "Required", "Cards", "Edit", "CVC (optional)", "Themed", "In a sheet", "Pay",
                "Cancel", "Confirm your CVC", "Visa •••• 4242", "OK", "Name (optional)", "Confirm", "Centered", "Title", "Text", "home", "sheet cards"),
            activity.texts(),
        )
        assertEquals("simple_dialog_dismiss_button", activity.node("Dismiss").config[SemanticsProperties.TestTag])
        // Only three nodes carry content descriptions, and each has exactly one.
        assertEquals(listOf(listOf("Back"), listOf("CVC"), listOf("Add")), activity.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ContentDescription) })
        assertEquals(true, SemanticsProperties.LiveRegion in activity.node("Centered").config)
        // The clicks run in order, so calls records the dismiss, the chosen country "CA", the edit
        // event, pay, cancel and OK in that sequence.
        listOf("Dismiss", "CA", "Edit", "Pay", "Cancel", "OK").forEach { activity.node(it).click() }
        activity.described("Back").click()
        val fields = activity.nodes().filter { SemanticsActions.SetText in it.config }
        // Every settable text node gets "123": the CVC listener records it and the field stores
        // it.
        fields.forEach { it.config[SemanticsActions.SetText].action!!(AnnotatedString("123")) }
        // System back reaches the handler kind 8 registered, which records "back" last.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(listOf("dismiss", "CA", Oa.TopBarEvent.EditPressed, "pay", "cancel", "ok", Oa.TopBarEvent.NavigationPressed, "cvc 123", "back"), calls)
        assertEquals("123", field.value)
    }

    @Test
    fun hostsShowTheirContentAndTheSheetScreenItsTopBar() {
        val native = open(FinancialConnectionsSheetNativeActivity::class.java, "extra_theme" to "LINK_LIGHT", "extra_business" to "Shop")
        // The business name is drawn in the color the LINK_LIGHT theme gives it.
        assertEquals(Color(0xFF00A34F), native.node("Shop").textLayout().layoutInput.style.color)
        val link = open(LinkActivity::class.java, "extra_email" to "a@b.c")
        val sheet = open(FinancialConnectionsSheetActivity::class.java, "extra_url" to "https://auth.example/s")
        assertEquals(listOf("a@b.c", "Log out", "https://auth.example/s"), link.texts() + sheet.texts())
        link.described("Back").click()
        // The Link back icon finishes that activity, while system back finishes the auth sheet
        // with RESULT_CANCELED.
        sheet.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(listOf(true, true, android.app.Activity.RESULT_CANCELED), listOf(link.isFinishing, sheet.isFinishing, sheet.result().first))

        val viewModel = com.stripe.android.paymentsheet.PaymentOptionsViewModel(Xc.s_2("Add card", TopBarState("Payment")))
        val screen = show { ComposeContentLambda(17, viewModel, h0.y0_2(rememberScrollState())).invoke(o_2.of(currentComposer), 0) }
        assertEquals(listOf("Payment", "Add card"), screen.texts())
        // The transition brings a new top bar title and an edit action, both shown above the
        // "Saved" content.
        viewModel.k.transitionTo(Xc.s_2("Saved", TopBarState("Saved cards", action("edit"))))
        idle()
        assertEquals(listOf("Saved cards", "Edit", "Saved"), screen.texts())
        screen.node("Edit").click()
        // The back icon returns to the first screen and its top bar.
        screen.described("Back").click()
        assertEquals(listOf("Payment", "Add card"), screen.texts())
        viewModel.processing.value = true
        idle()
        // While processing, the Close control is disabled.
        assertEquals(true, SemanticsProperties.Disabled in screen.described("Close").config)
        viewModel.processing.value = false
        idle()
        // With processing off, Close sets the view model's closed flag. Edit is the only action
        // recorded in calls.
        screen.described("Close").click()
        assertEquals(listOf(listOf("edit"), true), listOf(calls, viewModel.closed.value))
    }

    @Test
    fun sameAsShippingStoresThePrimaryValueAndEachPairAndSetsValidity() {
        val store = FormStore()
        val marker = forms.MarkerElement(FieldKey("same_as_shipping"), forms.MarkerController())
        val line1 = FieldKey("line1")
        val sync = DispatchFunction(store, marker, mapOf(FieldKey.Primary to "US", line1 to "1 Main St"))
        // The function returns Unit, stores the primary value and the line1 pair, marks the form
        // valid and sets the marker to "true".
        assertEquals(Unit, sync("US", listOf(line1 to FieldEntry("1 Main St"))))
        assertEquals(listOf(mapOf(FieldKey.Primary to "US", line1 to "1 Main St"), true, "true"), listOf(store.fields, store.isValid, marker.controller.value))
        // A null primary keeps "US". The line1 value now differs from the captured "1 Main St",
        // and validity and the marker both turn false.
        sync(null, listOf(line1 to FieldEntry("2 Main St")))
        assertEquals(listOf("US", false, "false"), listOf(store.fields[FieldKey.Primary], store.isValid, marker.controller.value))
        val empty = FormStore()
        // With no captured values or marker, the function returns null and the empty store stays
        // valid.
        assertEquals(listOf(null, true), listOf(DispatchFunction(empty, null, null)("", emptyList<Any>()), empty.isValid))
    }

    @Test
    fun restartKindsShowTheirComposablesAndCallBack() {
        val manage = open(ManageActivity::class.java, "extra_activity_args" to ManageActivityArgs("Cards", emptyList()))
        val kinds = listOf(
            DispatchFunction(manage, manage.G(), Ac.L_2("Wallet", listOf("Visa")), 0),
            DispatchFunction(ScreenModel("Screen"), WidgetTheme(0), layout.LayoutState(4f), 1),
            DispatchFunction(ScreenModel("Screen 2", "Open"), WidgetTheme(0), act("open"), 2),
            DispatchFunction(SlotContent { BasicText("Start") }, SlotContent { BasicText("End") }, Modifier, 4),
            DispatchFunction("Label", Modifier, formatting.ErrorFormatter("Invalid"), 5),
            DispatchFunction(cb("select"), cb("change"), act("done"), 6),
            DispatchFunction(items.DisplayItem("Item", "Rename", "Delete"), act("rename"), act("delete"), 7),
            DispatchFunction(sections.SectionModel("Section", "v"), cb("section"), act("sectionDone"), 8),
            DispatchFunction(forms.ResultHandler("Saved"), results.ResultStyle(0), graphics.IconSpec(R.drawable.stripe_ic_add, "Saved icon"), 9),
            DispatchFunction(banners.BannerModel("Banner"), "Retry", act("retry"), 10),
            DispatchFunction(banners.BannerSelection(listOf("A", "B"), "A"), cb("pick"), Modifier, 11),
            DispatchFunction(confirmations.ConfirmationModel("Sure?", "Remove it", "Remove", "Keep"), act("remove"), act("keep"), 12),
            DispatchFunction(pickers.PickerItem("Bank"), images.ImageSource(R.drawable.stripe_ic_add), "Bank icon", 13),
            DispatchFunction(unnamed.InputModel("Email", "a@b.c"), cb("email"), Modifier, 14),
            DispatchFunction(unnamed.ChoiceModel(listOf("X", "Y"), null), Modifier, cb("choice"), 15),
            DispatchFunction(actions.SheetAction("Save", "Skip"), act("save"), act("skip"), 16),
            DispatchFunction("Message", act("message"), act("close"), 17),
            DispatchFunction("Status", "Active", rows.StatusInfo(0), 18),
            DispatchFunction("Detail", "42", rows.DetailInfo("Note"), 19),
            DispatchFunction(Modifier, true, act("toggle"), 20),
            DispatchFunction(prompts.PromptModel("Prompt", "Go", "Stay"), act("go"), act("stay"), 21),
            DispatchFunction(listing.ListModel(listOf("One")), cb("remove"), cb("edit"), 22),
            DispatchFunction(cardmodels.CardModel("Card", "Details"), act("card"), act("details"), 23),
            DispatchFunction(inputmodels.InputRowModel("Zip", "10001"), act("zip"), cb("zipValue"), 24),
            DispatchFunction(ScreenState("From"), ScreenState("To"), Modifier, 25),
            DispatchFunction(StepState("Step 1"), StepState("Step 2"), act("step"), 26),
            DispatchFunction(footer.FooterModel("Footer", "Help", "Terms"), act("help"), act("terms"), 27),
        )
        val activity = show { Column { kinds.forEach { it(currentComposer, 0) } } }
        // Kind 20 shows "Yes". The confirmation and prompt kinds put "Keep" before "Remove" and
        // "Stay" before "Go", and the section kind shows "Done" as its label.
        assertEquals(
            listOf("Wallet", "Visa", "Screen", "Screen 2", "Open", "Start", "End", "Label", "Invalid", "Select", "Change", "Done", "Item", "Rename", "Delete",
                "Section", "Done", "Saved", "Banner", "Retry", "A", "B", "Sure?", "Remove it", "Keep", "Remove", "Bank", "X", "Y", "Save", "Skip", "Message",
                "Status", "Active", "Detail", "42", "Note", "Yes", "Prompt", "Stay", "Go", "One", "Remove", "Card", "Details", "Zip", "From", "To", "Step 1",
                "Step 2", "Footer", "Help", "Terms"),
            activity.texts(),
        )
        // These clicks record only the callbacks bound to those buttons. The banner selection
        // records the pair "pick" to "B".
        listOf("Open", "B", "Message", "Go", "Terms").forEach { activity.node(it).click() }
        // Setting "x" on every text node reaches the section, email and zip callbacks, in tree
        // order.
        activity.nodes().filter { SemanticsActions.SetText in it.config }.forEach { it.config[SemanticsActions.SetText].action!!(AnnotatedString("x")) }
        // Every node described as Close is clicked. This records "close" once and leaves the
        // manage activity's closed flag true.
        activity.nodes().filter { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Close") }.forEach { it.click() }
        assertEquals(listOf("open", "pick" to "B", "message", "go", "terms", "section" to "x", "email" to "x", "zipValue" to "x", "close"), calls)
        assertEquals(true, manage.G().closed.value)
    }
}
