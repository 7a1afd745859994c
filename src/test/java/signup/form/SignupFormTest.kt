/*
 * Compose tests for the signup form. fields() lists each text field's label and IME action, and
 * texts() lists the visible text. showForm renders ModifierFormLambda under a keyboard controller
 * that counts hide calls. The tests check which fields each step and layout shows, and how IME
 * actions chain from Next to Done. They also cover where the error appears, and that focus clears
 * only on a primary-step error. The last tests cover the state handed to the callback and the
 * restart lambdas with their captured arguments.
 */
package signup.form

import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.input.ImeAction.Companion.Done
import androidx.compose.ui.text.input.ImeAction.Companion.Next
import androidx.test.platform.app.InstrumentationRegistry
import app.compose.click
import app.compose.idle
import app.compose.node
import app.compose.nodes
import app.compose.show
import app.compose.texts
import controls.EmailController
import controls.FormState
import controls.InputFieldState
import controls.MarkerElement
import controls.ResultHandler
import controls.ScrollState
import data.FormData
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.Modifier
import messages.ErrorMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import steps.ObjectFactory.InputtingPrimaryField
import steps.ObjectFactory.InputtingRemainingFields
import theme.ColorScheme
import y0.o_2

@RunWith(RobolectricTestRunner::class)
class SignupFormTest {
    private val email = EmailController("Email")
    private val phone = ResultHandler("Phone")
    private val name = ResultHandler("Name")
    private val bad = ErrorMessage("Bad")

    /** Each text field's label and IME action, in the order shown. */
    private fun ComponentActivity.fields() = nodes().mapNotNull { node ->
        node.config.getOrNull(SemanticsProperties.ImeAction)?.let { node.config[SemanticsProperties.Text].first().text to it }
    }

    /** Shows ModifierFormLambda's compact (0) or expanded (1) form, each state handed to states, the keyboard's hides counted. */
    private fun showForm(form: FormLayout, kind: Int, states: MutableList<Any?> = mutableListOf(), hides: IntArray = IntArray(1)) = show {
        // Only hide matters to the tests, so show does nothing and hide bumps the shared counter.
        val keyboard = object : SoftwareKeyboardController {
            override fun show() {}
            override fun hide() { hides[0]++ }
        }
        // The form's keyboard calls reach this controller instead of a real one.
        CompositionLocalProvider(LocalSoftwareKeyboardController provides keyboard) {
            ModifierFormLambda(form, true, { state: Any? -> states.add(state) }, Modifier, 0, kind).invoke(o_2.of(currentComposer), 0)
        }
    }

    @Test
    fun formContentShowsItsLayoutThePartsOfItsStepAndSubmits() {
        var submits = 0
        // Argument order: compact layout first, then step, error, read-only flag, submit action
        // and the flag passed as secondary.
        fun content(compact: Boolean, step: steps.ObjectFactory, error: ErrorMessage?, readOnly: Boolean, secondary: Boolean) = FormContentLambda(
            compact, step, true, email, FocusRequester(), phone, FocusRequester(), error, readOnly, { submits++ }, secondary, name, FocusRequester(),
        )
        var sample by mutableStateOf(content(true, InputtingPrimaryField, bad, false, true))
        // key(sample) makes each new sample a fresh composition instead of a recomposition that
        // could keep remembered state.
        val activity = show { key(sample) { sample.invoke(o_2.of(currentComposer), 0) } }
        // Compact primary step: only Email, ending with Done, and the error text below it.
        assertEquals(listOf("Email" to Done), activity.fields())
        assertEquals(listOf("Email", "Bad"), activity.texts())

        sample = content(true, InputtingRemainingFields, bad, false, true)
        idle()
        // On the remaining-fields step the three fields chain Next, Next, Done, and "Bad" still
        // shows only once.
        assertEquals(listOf("Email" to Next, "Phone" to Next, "Name" to Done), activity.fields())
        assertEquals(1, activity.texts().count { it == "Bad" })
        // Firing the IME action of the last field, Name, runs the submit lambda.
        activity.node("Name").config[SemanticsActions.OnImeAction].action!!()
        assertEquals(1, submits)

        sample = content(false, InputtingPrimaryField, null, true, false)
        idle()
        // In the expanded layout Phone comes before Email, and both end with Done.
        assertEquals(listOf("Phone" to Done, "Email" to Done), activity.fields())
        sample = content(false, InputtingPrimaryField, bad, false, false)
        idle()
        // With an error and no read-only flag, the error shows right after Phone.
        assertEquals(listOf("Phone", "Bad"), activity.texts())
    }

    @Test
    fun anErrorOnThePrimaryStepClearsFocusAndHidesTheKeyboardOnly() {
        val form = FormLayout(email, phone, name)
        val hides = IntArray(1)
        // Typed by touch: out of touch mode, the view hands focus straight back to its first field.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val activity = showForm(form, 0, hides = hides)
        fun focused() = activity.node("Email").config[SemanticsProperties.Focused]
        // Focus is requested on Email before the state changes, so the later checks can see
        // whether it was cleared.
        activity.node("Email").config[SemanticsActions.RequestFocus].action!!()
        idle()
        form.state.value = SignupFormState(InputtingRemainingFields, bad)
        idle()
        // An error on the remaining-fields step leaves focus on Email and does not hide the
        // keyboard.
        assertEquals(true to 0, focused() to hides[0])
        form.state.value = SignupFormState(InputtingPrimaryField, bad)
        idle()
        // An error on the primary step clears focus and hides the keyboard once.
        assertEquals(false to 1, focused() to hides[0])
    }

    @Test
    fun theFormHandsEachStateToItsCallback() {
        val form = FormLayout(email, phone, name)
        val states = mutableListOf<Any?>()
        showForm(form, 1, states)
        val next = SignupFormState(InputtingRemainingFields, null)
        form.state.value = next
        idle()
        // The callback gets the initial primary-step state first, then the new state, and that
        // state is passed on as the same value.
        assertEquals(listOf(InputtingPrimaryField, next.step), states.map { (it as SignupFormState).step })
        assertEquals(next, states.last())
    }

    @Test
    fun restartLambdasShowTheirComposablesWithWhatTheyCaptured() {
        val form = FormLayout(email, phone, name)
        // Compact order is Email, Phone, Name; expanded is Phone, Email, Name.
        assertEquals(listOf("Email", "Phone", "Name"), showForm(form, 0).fields().map { it.first })
        assertEquals(listOf("Phone", "Email", "Name"), showForm(form, 1).fields().map { it.first })

        var actions = 0
        val activity = show {
            // One composer is wrapped once and shared by all four lambdas, so their texts follow
            // one another in call order.
            val composer = o_2.of(currentComposer)
            FormFieldsLambda("Join", FormData(), phone, email, name, InputtingPrimaryField, true, false, false, bad, { actions++ }, Modifier, 0, 0, 0).invoke(composer, 0)
            SwitchingFormLambda(true, false, InputtingPrimaryField, false, ErrorMessage("Compact"), FormData(), phone, email, name, FocusRequester(), 0).invoke(composer, 0)
            SwitchingFormLambda(FormData(), phone, email, name, true, InputtingPrimaryField, false, false, ErrorMessage("Expanded"), Modifier, 0).invoke(composer, 0)
            SwitchingFormLambda(false, ColorScheme(), false, false, InputFieldState("First"), InputFieldState("Second"), email, ScrollState(), FormState(), MarkerElement(), 0).invoke(composer, 0)
        }
        // Each lambda adds its texts in call order; "Compact" and "Expanded" show which
        // SwitchingFormLambda variant drew which error.
        assertEquals(
            listOf("Join", "Phone", "Email", "Name", "Bad", "Email", "Phone", "Name", "Compact", "Phone", "Email", "Name", "Expanded", "First", "Second", "Email"),
            activity.texts(),
        )
        // The last three fields come from the last lambda and chain Next, Next, Done.
        assertEquals(listOf(Next, Next, Done), activity.fields().takeLast(3).map { it.second })
        assertEquals(3, activity.nodes().count { SemanticsProperties.Disabled in it.config })
        // Clicking "Join" runs the action given to FormFieldsLambda once.
        activity.node("Join").click()
        assertEquals(1, actions)
    }
}
