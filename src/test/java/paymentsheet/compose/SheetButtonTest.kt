/*
 * Tests how the payment sheet's button layer is driven under Robolectric. A binder pushes a UI
 * state and button events into a PrimaryButton. A confirm effect and a reset effect each act only
 * when their flag is set. A view model folds three state flows into one FormState. Each test sets
 * up its inputs, drains the main looper with idle(), then reads back rendered texts, semantics
 * nodes or counters.
 */
package paymentsheet.compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsProperties
import app.compose.click
import app.compose.idle
import app.compose.node
import app.compose.nodes
import app.compose.texts
import com.stripe.android.paymentsheet.ui.PrimaryButton
import concurrency.Scope
import config.FormConfig
import controls.Controller
import controls.Resetter
import details.FormDetails
import errors.IllegalStateFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import states.ButtonEvent
import states.CompleteEvent
import states.ResetEvent
import states.SheetState
import states.StartEvent

@RunWith(RobolectricTestRunner::class)
class SheetButtonTest {
    /**
     * Work launched in this scope is dispatched to the main looper, so it only runs once idle()
     * drains that looper.
     */
    private val scope = Scope.of(CoroutineScope(Dispatchers.Main))

    @Test
    fun binderHandsStatesAndEventsToTheAttachedButtonOnTheMainThread() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val button = PrimaryButton(activity).also(activity::setContentView)
        val attached = mutableStateOf<Any?>(null)
        var clicks = 0
        var completions = 0
        val ui = ButtonUiState("Pay", { clicks++ }, true)
        // While attached holds null, emit has no button to render into, and the activity is
        // expected to show no text at all rather than throw.
        PrimaryButtonBinder(attached, 0).emit(ui, null)
        idle()
        assertEquals(emptyList<String>(), activity.texts())

        attached.value = button
        PrimaryButtonBinder(attached, 0).emit(ui, null)
        // Sends one event through a binder collected in the main scope, drains the looper, then
        // returns the visible texts plus one "progress" entry per node that exposes
        // ProgressBarRangeInfo, so a spinner shows up in the list.
        fun send(event: ButtonEvent): List<Any> {
            scope.launch {
                assertEquals(Looper.getMainLooper(), Looper.myLooper())
                // The binder built with 1 is used as the flow collector for button events, while
                // the ones built with 0 receive the UI state through emit.
                flowOf(event).collect(PrimaryButtonBinder(attached, 1))
            }
            idle()
            return activity.texts() + activity.nodes().filter { SemanticsProperties.ProgressBarRangeInfo in it.config }.map { "progress" }
        }
        // StartEvent keeps the "Pay" label and adds a progress indicator; the ResetEvent that
        // follows is expected to remove the indicator again.
        assertEquals(listOf("Pay", "progress"), send(StartEvent))
        assertEquals(listOf("Pay"), send(ResetEvent))
        // The click lands between reset and complete, so it reaches the onClick given in
        // ButtonUiState exactly once.
        activity.node("Pay").click()
        // CompleteEvent replaces the label with a check mark and runs its own callback.
        assertEquals(listOf("\u2713"), send(CompleteEvent { completions++ }))
        assertEquals(listOf(1, 1), listOf(clicks, completions))
        // An anonymous ButtonEvent subclass is not one of the handled events, so invoking the
        // effect with it is expected to throw IllegalStateFailure.
        assertThrows(IllegalStateFailure::class.java) {
            PrimaryButtonStateEffect(object : ButtonEvent() {}, attached, null).invoke(scope, null)
        }
    }

    @Test
    fun confirmAndResetEffectsRunOnlyWhenAsked() {
        var triggered = 0
        var resets = 0
        // Each effect is run once with false and once with true, so a count of 1 each shows they
        // act only on true.
        listOf(false, true).forEach {
            ConfirmSheetEffect(it, Controller { triggered++ }, null).invoke(scope, null)
            ResetButtonEffect(it, Resetter { resets++ }, null).invoke(scope, null)
        }
        assertEquals(listOf(1, 1), listOf(triggered, resets))
    }

    @Test
    fun formViewModelFoldsKeysSelectionsAndFlagsIntoItsState() {
        val keys = MutableStateFlow("card")
        val selections = MutableStateFlow(SheetState("Visa"))
        val flags = MutableStateFlow(false)
        var changes = 0
        // The model reads the key, selection and flag flows, builds its config, items and details
        // from the key through the passed functions, and bumps changes through the last callback.
        val model = FormViewModel(keys, selections, flags, ::FormConfig, { listOf(it) }, ::FormDetails) { changes++ }
        // Flattens FormState into a plain list so a single assertEquals covers every field.
        fun state(): List<Any?> = (model.state.value as FormState).run { listOf(key, config?.name, items, sheetState?.label, flag, details?.text) }
        idle()
        // The key "card" flows into the config name, the one-item list and the details text, while
        // "Visa" comes from the selection and false from the flag.
        assertEquals(listOf("card", "card", listOf("card"), "Visa", false, "card"), state())
        flags.value = true
        selections.value = SheetState("Bank")
        keys.value = "bank"
        idle()
        assertEquals(listOf("bank", "bank", listOf("bank"), "Bank", true, "bank"), state())
        // Three flows changed before a single idle(), and the change callback is expected to have
        // run twice in total.
        assertEquals(2, changes)
    }
}
