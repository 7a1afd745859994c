package flowutils

import com.stripe.android.uicore.forms.FormFieldEntry
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The form's state-flow helpers: state flows derived from others without a scope. A derived
 * flow's value is worked out from its sources' values when read, and collecting it collects the
 * mapped sources.
 */
object StateFlows {
    /**
     * The value is recomputed by calling transform on every read, so transform should be cheap and
     * free of side effects. Collectors get transform applied to each source emission.
     */
    fun <T, R> mapState(flow: StateFlow<T>, transform: (T) -> R): StateFlow<R> =
        Derived({ transform(flow.value) }, flow.map(transform))

    /** A field entry's text: a mapper of entries gives a string. */
    @JvmName("mapEntryText")
    fun mapState(flow: StateFlow<FormFieldEntry>, transform: (FormFieldEntry) -> String?): StateFlow<String?> =
        mapState<FormFieldEntry, String?>(flow, transform)

    /**
     * A read-only view of a fixed value: it never emits after its first value.
     */
    fun <T> stateOf(value: T): StateFlow<T> = MutableStateFlow(value).asStateFlow()

    /**
     * The combined value is read from each source's current value. Because every StateFlow already
     * holds a value, combine emits at once.
     */
    fun <R> combine2(a: StateFlow<Any?>, b: StateFlow<Any?>, transform: (Any?, Any?) -> R): StateFlow<R> =
        Derived({ transform(a.value, b.value) }, combine(a, b, transform))

    fun <R> combine3(a: StateFlow<Any?>, b: StateFlow<Any?>, c: StateFlow<Any?>, transform: (Any?, Any?, Any?) -> R): StateFlow<R> =
        Derived({ transform(a.value, b.value, c.value) }, combine(a, b, c, transform))

    fun <R> combine4(a: StateFlow<Any?>, b: StateFlow<Any?>, c: StateFlow<Any?>, d: StateFlow<Any?>, transform: (Any?, Any?, Any?, Any?) -> R): StateFlow<R> =
        Derived({ transform(a.value, b.value, c.value, d.value) }, combine(a, b, c, d, transform))

    @OptIn(ExperimentalForInheritanceCoroutinesApi::class)
    private class Derived<T>(private val read: () -> T, private val source: Flow<T>) : StateFlow<T> {
        // There is no cache: two reads may return different, equal objects.
        override val value get() = read()
        // Always one element, the value recomputed now.
        override val replayCache get() = listOf(value)
        override suspend fun collect(collector: FlowCollector<T>): Nothing {
            // Equal consecutive values are dropped, as a StateFlow conflates them, so a transform
            // that maps two inputs to one output emits once.
            source.distinctUntilChanged().collect(collector)
            // A StateFlow's collect never completes. If the source ends, the collector stays
            // suspended until it is cancelled, which keeps the Nothing return true.
            awaitCancellation()
        }
    }
}
