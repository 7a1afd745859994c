/*
 * Robolectric tests that run FlowEventCollector, a collector chosen by an integer case, against
 * many receivers: activities, widgets, view models, holders, consumers, a state list and a store.
 * Each test then checks the receiver's state or the result its activity finished with. The emit
 * helper handles values one at a time and in order before any assertion runs, start builds an
 * activity without driving its lifecycle, and result reads the extras of an activity that finished
 * with RESULT_OK. One test feeds events through a view model's event bus while ObserveEventsLambda
 * collects them. Another pushes a window-layout flow through ActivityFlowCoroutine on an executor
 * that runs tasks inline.
 */
package app.payments.ui

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.geometry.Offset
import androidx.core.util.Consumer
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import androidx.window.core.Bounds
import androidx.window.layout.FoldingFeature
import androidx.window.layout.HardwareFoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import app.compose.idle
import app.datastore.ExceptionHolder
import app.datastore.StoreImpl
import app.executor.ActivityFlowCoroutine
import app.executor.ExecutorHolder
import app.payments.address.TextInputHolder
import app.payments.animation.AnimatedSlot
import app.payments.auth.FailureEvent
import app.payments.auth.ResetEvent
import app.payments.auth.ResultEvent
import app.payments.auth.SecretEvent
import app.payments.auth.SessionUpdate
import app.payments.bankaccount.FinishWithBankResult
import app.payments.bankaccount.OpenConnectionsFlow
import app.payments.elements.FieldConfig
import app.payments.elements.FieldController
import app.payments.elements.FieldHolder
import app.payments.elements.TextInputField
import app.payments.elements.TextSource
import app.payments.link.InputLookupHandler
import app.payments.mandate.MandateTextUpdater
import app.payments.mandate.SelectionHandler
import app.payments.result.ResultState
import app.payments.search.SearchFieldController
import app.payments.selection.LoadedSheetState
import app.payments.timer.CountdownViewModel
import app.payments.web.WebViewStateHolder
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.stripe.android.model.PaymentMethod
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity
import com.stripe.android.payments.paymentlauncher.InternalPaymentResult
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.PaymentAuthWebViewActivity
import java.util.concurrent.Executor
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineStart.UNDISPATCHED
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import signup.form.ColorSpec
import signup.form.FormViewModel

@RunWith(RobolectricTestRunner::class)
class FlowEventCollectorTest {
    /**
     * Every value gets a new FlowEventCollector with the same receiver and case. runBlocking
     * returns only after each emit has finished, so the lines that follow see every effect. An
     * empty values list emits nothing.
     */
    private fun emit(receiver: Any, case: Int, vararg values: Any?) = runBlocking { values.forEach { FlowEventCollector(receiver, case).emit(it) } }

    private fun <T : Activity> start(type: Class<T>) = Robolectric.buildActivity(type).get()

    /**
     * takeIf yields null unless the activity is finishing with RESULT_OK, and the !! then throws,
     * so each call also asserts both conditions. It throws as well when the result intent has no
     * extras.
     */
    private fun Activity.result(): Bundle = shadowOf(this).takeIf { isFinishing && it.resultCode == Activity.RESULT_OK }!!.resultIntent.extras!!

    @Test
    fun mandateEvents() = runBlocking {
        val vm = MandateType(SessionState(enabled = false, error = "e0"))
        // UNDISPATCHED runs the observer up to its first suspension right away, so it is already
        // collecting before the first emit on this single blocking thread. Cancelling it at the
        // end is needed because runBlocking waits for all its children.
        val observing = launch(start = UNDISPATCHED) { ObserveEventsLambda(vm).invoke() }
        val error = IllegalStateException()
        // Each emit is followed by a yield so the observer can handle the event before the status
        // is read. SecretEvent("cs") gives ReloadStatus("cs", null), the failure gives
        // ReloadStatus(null, error), and ResetEvent gives IdleStatus.
        val statuses = listOf(SecretEvent("cs"), FailureEvent(error), ResetEvent).map { vm.eventBus.events.emit(it).also { yield() }.let { vm.state.value.status } }
        assertEquals(listOf(ReloadStatus("cs", null), ReloadStatus(null, error), IdleStatus), statuses)
        // Both results for key "k" are sent before a single yield. The second carries only nulls
        // besides the key.
        listOf(SessionUpdate("k", true, "old", true, null), SessionUpdate("k", null, null, null, null)).forEach { vm.eventBus.events.emit(ResultEvent(it)) }
        yield()
        // Null enabled and error keep the key's current values; the last result for a key wins.
        assertEquals(mapOf("k" to SessionState(true, null, null, "e0")), vm.sessionStates.value)
        // Without this cancel the observing child never completes and runBlocking would not
        // return.
        observing.cancel()
    }

    @Test
    fun screens() {
        val sheet = start(FinancialConnectionsSheetNativeActivity::class.java)
        val open = OpenUrl("https://a.test")
        // The state is seeded with the same OpenUrl effect, so the check below can show that
        // handling it clears viewEffect to null.
        sheet.G().state.value = FinancialConnectionsSheetNativeActivity.NativeState(open)
        emit(sheet, 1, open)
        // The URL is started as the data of the next activity intent.
        assertEquals(Uri.parse(open.url) to null, shadowOf(sheet).nextStartedActivity.data to sheet.G().state.value.viewEffect)
        // FinishWithResult must finish with RESULT_OK and put its bundle under "result".
        emit(sheet, 1, FinishWithResult(Bundle.EMPTY))
        assertEquals(Bundle.EMPTY, sheet.result().getBundle("result"))

        val bank = start(CollectBankAccountActivity::class.java)
        // Case 2 forwards all four connection arguments to the proxy, including the trailing null,
        // and the bank result then finishes the activity.
        emit(bank, 2, OpenConnectionsFlow("cs", "pk", "acct", null), FinishWithBankResult("linked"))
        assertEquals(listOf("cs", "pk", "acct", null), bank.financialConnectionsPaymentsProxy.presented)
        // Only the suffix of the single extra's key is checked.
        assertTrue(bank.result().keySet().single().endsWith("CollectBankAccountContract.extra_result"))

        // The two values go through case 13 in order, true then false, and the progress bar ends
        // GONE.
        val web = start(PaymentAuthWebViewActivity::class.java).also { emit(it, 13, true, false) }
        assertEquals(View.GONE, web.G().progressBar.visibility)

        // Null results are skipped (E would throw on null).
        listOf(GooglePayLauncherActivity::class.java to GooglePayLauncher.Result.Completed, GooglePayPaymentMethodLauncherActivity::class.java to GooglePayPaymentMethodLauncher.Result.Canceled, PaymentLauncherConfirmationActivity::class.java to InternalPaymentResult.Canceled)
            .forEachIndexed { i, (type, result) -> assertFalse(start(type).also { emit(it, 3 + i, null, result) }.result().isEmpty) }
        // The CardInputWidget and the CardMultilineWidget use the web activity only as their
        // context. Cases 11 and 12 with true both leave the brand view CBC-eligible.
        val input = CardInputWidget(web).also { emit(it, 11, true) }
        val multiline = CardMultilineWidget(web).also { emit(it, 12, true) }
        assertTrue(input.cardBrandView.isCbcEligible && multiline.cardBrandView.isCbcEligible)
    }

    @Test
    fun holders() {
        // Case 9 with a non-empty query puts a clear icon in the trailing slot.
        val search = SearchFieldController().also { emit(it, 9, "tea") }
        search.field.trailingIcon.value!!.apply { assertEquals(resources.R.drawable.stripe_ic_clear, refreshIcon) }.onTrailingIconClicked()
        // After the icon's click, the field's current value is fed back through case 9, and the
        // trailing icon must then be gone.
        emit(search, 9, search.field.value.value)
        assertNull(search.field.trailingIcon.value)

        // Forwarded only while the raw value starts with the shown text.
        val field = TextInputField("ab")
        var shown = "ab"
        // The config lambda reads the captured var each time it runs, so reassigning shown changes
        // what later emits are compared against.
        val holder = FieldHolder(FieldController(field, FieldConfig { TextSource(shown) }))
        // "abc" starts with the shown "ab" and reaches the field. After shown becomes "x", "abcd"
        // no longer matches and the field keeps "abc".
        emit(holder, 10, "abc")
        shown = "x"
        emit(holder, 10, "abcd")
        assertEquals("abc", field.value.value)
        // Case 15 receives null first and then "t". The field ends at "t".
        emit(TextInputHolder(holder.controller!!), 15, null, "t")
        // The lookup keeps "q" after the following null.
        val lookup = InputLookupHandler().also { emit(it, 16, "q", null) }
        assertEquals("t" to "q", field.value.value to lookup.lookup.value)

        val form = FormViewModel().also { emit(it, 14, ColorSpec(1)) }
        val web = WebViewStateHolder().also { emit(it, 17, false) }
        // The countdown starts at zero and case 18 sets its remaining time to INFINITE. The web
        // holder with false shows the retry control.
        val countdown = CountdownViewModel(Duration.ZERO).also { emit(it, 18, Duration.INFINITE) }
        assertEquals(listOf(ColorSpec(1), true, Duration.INFINITE), listOf(form.state.value.colors, web.state.value.pageLoadFailedRetryVisible, countdown.state.value.remaining))
    }

    @Test
    fun selectionMandateAndCallbacks() {
        // The loaded state wraps a SEPA debit payment method, which both handlers receive.
        val sepa = LoadedSheetState(PaymentMethod.Builder().setType(PaymentMethod.Type.SepaDebit).build())
        val selection = SelectionHandler().also { emit(it, 6, sepa) }
        // With a SEPA selection, case 7 builds mandate text that is shown above and ends with
        // "future payments."
        val mandate = MandateTextUpdater("M", true).also { emit(it, 7, sepa) }
        assertEquals(sepa to true, selection.selection.value to mandate.mandate.value!!.showAbove)
        assertTrue(mandate.mandate.value!!.text.endsWith("future payments."))
        // A null state clears the mandate instead of keeping the last text.
        emit(mandate, 7, null)
        assertNull(mandate.mandate.value)

        val seen = mutableListOf<Any?>()
        val result = ResultState()
        // Case 8 passes the value to the Consumer, and case 20 invokes a plain function. seen
        // keeps both in call order.
        emit(Consumer<Any?> { seen += it }, 8, "v")
        emit({ it: ResultState -> seen += it }, 20, result)
        assertEquals(listOf("v", result), seen)
    }

    @Test
    fun foldsInteractionsAndStore() = runBlocking {
        val activity = start(Activity::class.java)
        var layouts = 0
        // Every requestLayout call is counted, so the check below can tell how many fold changes
        // reached the pane.
        val pane = object : SlidingPaneLayout(activity) {
            override fun requestLayout() = super.requestLayout().also { layouts++ }
        }
        // The two half-opened folds sit at x 40 and x 41, so they are unequal, and a repeat of the
        // first can be told apart from the second.
        val folds = List(2) { HardwareFoldingFeature(Bounds(40 + it, 0, 40 + it, 99), HardwareFoldingFeature.Type.FOLD, FoldingFeature.State.HALF_OPENED) }
        val tracker = object : WindowInfoTracker {
            // The flow emits four layouts: one with no features, fold 0 twice, then fold 1.
            override fun windowLayoutInfo(activity: Activity) = listOf(emptyList(), folds.take(1), folds.take(1), folds.drop(1)).map(::WindowLayoutInfo).asFlow()
        }
        // The executor runs each task on the calling thread, so every callback has finished when
        // run() returns.
        val holder = ExecutorHolder(Q4.b_2(tracker), Executor { it.run() })
        holder.callback = m5.c_2(pane)
        // The count is reset after the callback is attached, so layouts caused by setup are not
        // counted.
        layouts = 0
        ActivityFlowCoroutine(holder, activity).run()
        // Layouts without a fold are skipped, a repeated fold handled once.
        assertEquals(folds[1] to 2, pane.foldingFeature to layouts)

        val active = mutableStateListOf<Interaction>()
        val (press, hover, focus) = Triple(PressInteraction.Press(Offset.Zero), HoverInteraction.Enter(), FocusInteraction.Focus())
        // The Release wraps a new Press object, not the one in the list, so nothing is removed and
        // three interactions stay active.
        emit(active, 21, press, hover, focus, PressInteraction.Release(PressInteraction.Press(Offset.Zero)))
        assertEquals(listOf(press, hover, focus), active.toList())
        // Each end event refers to the exact start object, so Exit, Unfocus and Cancel together
        // empty the list.
        emit(active, 21, HoverInteraction.Exit(hover), FocusInteraction.Unfocus(focus), PressInteraction.Cancel(press))
        assertTrue(active.isEmpty())
        // Case 19 turns the Long 2 into the float animation value 2f.
        val slot = AnimatedSlot().also { emit(it, 19, 2L) }
        assertEquals(2f, slot.animation.value.floatValue)
        idle()

        var reads = 0
        // The reader counts its calls. The first Unit through case 22 reads once.
        val store = StoreImpl { ++reads }.also { emit(it, 22, Unit) }
        store.cache.state = ExceptionHolder(IllegalStateException())
        // With the cache holding an ExceptionHolder, this second Unit does not reach the reader,
        // so reads stays 1.
        emit(store, 22, Unit)
        assertEquals(1, reads)
    }
}
