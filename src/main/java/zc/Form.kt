package zc

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.stripe.android.paymentsheet.analytics.EventReporter
import form.FormElement
import paymentsheet.compose.HeaderIconButton
import sections.ActionRow
import sections.ElementRow
import y0.compose

/** The form screen's state: its confirm button's label, and whether the form is confirmed. */
class m_2(@JvmField val label: String, @JvmField val complete: Boolean = false)

/** Confirms the form: its state becomes confirmed. */
class e_2(private val state: androidx.compose.runtime.MutableState<Any?>) {
    /**
     * The cast throws ClassCastException if the state holds anything but an m_2. The label is kept
     * and only the confirmed flag changes.
     */
    fun confirm() {
        state.value = m_2((state.value as m_2).label, true)
    }
}

/** The form screen's composables under a generated name: c, the header; d, the form screen. */
object r_2 {
    @JvmStatic
    fun c(title: String?, onClose: () -> Any?, composer: y0.o_2, changed: Int) = composer.compose(0) { FormHeader(title, onClose) }

    @JvmStatic
    fun d(
        interactor: jd.r_2, eventReporter: EventReporter, onConfirm: () -> Any?, onComplete: () -> Any?, state: m_2, onCancel: () -> Any?,
        composer: y0.o_2, changed: Int,
    ) = composer.compose(0) { FormScreen(interactor, eventReporter, onConfirm, onComplete, state, onCancel) }
}

/** The form's header: its title beside the close icon, which calls [onClose]. */
@Composable
fun FormHeader(title: String?, onClose: () -> Any?) {
    Row {
        title?.let { BasicText(it, Modifier.semantics { heading() }) }
        HeaderIconButton(true, onClick = onClose)
    }
}

/**
 * The form screen, reported as shown: the header (close cancels), the form's fields with their
 * values, and the confirm button; once the form is confirmed, [onComplete] runs.
 */
@Composable
fun FormScreen(interactor: jd.r_2, eventReporter: EventReporter, onConfirm: () -> Any?, onComplete: () -> Any?, state: m_2, onCancel: () -> Any?) {
    // Keyed on eventReporter, so the screen is reported once when it enters composition, not on
    // every recomposition.
    LaunchedEffect(eventReporter) { eventReporter.onShowNewPaymentOptionForm() }
    // Keyed on the flag, so this reruns only when the flag changes, and onComplete runs only when
    // it has become true.
    LaunchedEffect(state.complete) { if (state.complete) onComplete() }
    Column {
        FormHeader(interactor.h, onCancel)
        // There is one row per key of the values map, in the map's own order.
        interactor.state.values.keys.forEach { ElementRow(true, FormElement(it, it), emptySet<Any>(), interactor.state) }
        // The button is enabled only while the form is unconfirmed, so it cannot confirm twice.
        ActionRow(Modifier, !state.complete, state.label) { onConfirm() }
    }
}
