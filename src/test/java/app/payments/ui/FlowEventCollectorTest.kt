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
import app.payments.search.SearchFieldController
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity
import com.stripe.android.view.PaymentAuthWebViewActivity
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineStart.UNDISPATCHED
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlowEventCollectorTest {
    private fun emit(receiver: Any, case: Int, vararg values: Any?) = runBlocking { values.forEach { FlowEventCollector(receiver, case).emit(it) } }

    private fun <T : Activity> start(type: Class<T>) = Robolectric.buildActivity(type).get()

    private fun Activity.result(): Bundle = shadowOf(this).takeIf { isFinishing && it.resultCode == Activity.RESULT_OK }!!.resultIntent.extras!!

    @Test
    fun mandateEvents() = runBlocking {
        val vm = MandateType(SessionState(enabled = false, error = "e0"))
        val observing = launch(start = UNDISPATCHED) { ObserveEventsLambda(vm).invoke() }
        val error = IllegalStateException()
        val statuses = listOf(SecretEvent("cs"), FailureEvent(error), ResetEvent).map { vm.eventBus.events.emit(it).also { yield() }.let { vm.state.value.status } }
        assertEquals(listOf(ReloadStatus("cs", null), ReloadStatus(null, error), IdleStatus), statuses)
        listOf(SessionUpdate("k", true, "old", true, null), SessionUpdate("k", null, null, null, null)).forEach { vm.eventBus.events.emit(ResultEvent(it)) }
        yield()
        // Null enabled and error keep the defaults; the last result for a key wins.
        assertEquals(mapOf("k" to SessionState(false, null, null, "e0")), vm.sessionStates.value)
        observing.cancel()
    }

    @Test
    fun screens() {
        val sheet = start(FinancialConnectionsSheetNativeActivity::class.java)
        val open = OpenUrl("https://a.test")
        sheet.G().state.value = FinancialConnectionsSheetNativeActivity.NativeState(open)
        emit(sheet, 1, open)
        assertEquals(Uri.parse(open.url) to null, shadowOf(sheet).nextStartedActivity.data to sheet.G().state.value.viewEffect)
        emit(sheet, 1, FinishWithResult(Bundle.EMPTY))
        assertEquals(Bundle.EMPTY, sheet.result().getBundle("result"))

        val bank = start(CollectBankAccountActivity::class.java)
        emit(bank, 2, OpenConnectionsFlow("cs", "pk", "acct", null), FinishWithBankResult("linked"))
        assertEquals(listOf("cs", "pk", "acct", null), bank.financialConnectionsPaymentsProxy.presented)
        assertTrue(bank.result().keySet().single().endsWith("CollectBankAccountContract.extra_result"))

        val web = start(PaymentAuthWebViewActivity::class.java).also { emit(it, 13, true, false) }
        assertEquals(View.GONE, web.G().progressBar.visibility)
    }

    @Test
    fun holders() {
        val search = SearchFieldController().also { emit(it, 9, "tea") }
        search.field.trailingIcon.value!!.apply { assertEquals(resources.R.drawable.stripe_ic_clear, refreshIcon) }.onTrailingIconClicked()
        emit(search, 9, search.field.value.value)
        assertNull(search.field.trailingIcon.value)

        // Forwarded only while the raw value starts with the shown text.
        val field = TextInputField("ab")
        var shown = "ab"
        val holder = FieldHolder(FieldController(field, FieldConfig { TextSource(shown) }))
        emit(holder, 10, "abc")
        shown = "x"
        emit(holder, 10, "abcd")
        assertEquals("abc", field.value.value)
    }

    @Test
    fun foldsInteractionsAndStore() = runBlocking {
        val activity = start(Activity::class.java)
        var layouts = 0
        val pane = object : SlidingPaneLayout(activity) {
            override fun requestLayout() = super.requestLayout().also { layouts++ }
        }
        val folds = List(2) { HardwareFoldingFeature(Bounds(40 + it, 0, 40 + it, 99), HardwareFoldingFeature.Type.FOLD, FoldingFeature.State.HALF_OPENED) }
        val tracker = object : WindowInfoTracker {
            override fun windowLayoutInfo(activity: Activity) = listOf(emptyList(), folds.take(1), folds.take(1), folds.drop(1)).map(::WindowLayoutInfo).asFlow()
        }
        val holder = ExecutorHolder(Q4.b_2(tracker), Executor { it.run() })
        holder.callback = m5.c_2(pane)
        layouts = 0
        ActivityFlowCoroutine(holder, activity).run()
        // Layouts without a fold are skipped, a repeated fold handled once.
        assertEquals(folds[1] to 2, pane.Q to layouts)

        val active = mutableStateListOf<Interaction>()
        val (press, hover, focus) = Triple(PressInteraction.Press(Offset.Zero), HoverInteraction.Enter(), FocusInteraction.Focus())
        emit(active, 21, press, hover, focus, PressInteraction.Release(PressInteraction.Press(Offset.Zero)))
        assertEquals(listOf(press, hover, focus), active.toList())
        emit(active, 21, HoverInteraction.Exit(hover), FocusInteraction.Unfocus(focus), PressInteraction.Cancel(press))
        assertTrue(active.isEmpty())
        idle()

        var reads = 0
        val store = StoreImpl { ++reads }.also { emit(it, 22, Unit) }
        store.cache.state = ExceptionHolder(IllegalStateException())
        emit(store, 22, Unit)
        assertEquals(1, reads)
    }
}
