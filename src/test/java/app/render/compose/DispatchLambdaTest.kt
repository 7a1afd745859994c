/*
 * Exercises DispatchLambda, which picks its behaviour from an integer kind, against real Compose
 * pieces for many kinds. The first test invokes the composable kinds inside one composition, then
 * checks the text they emit and how many elements a combined modifier holds. The second test calls
 * the saver, alignment, drag, apply-observer, recomposer and channel kinds directly with one
 * shared snapshot, and compares what each recorded.
 */
package app.render.compose

import androidx.collection.mutableScatterSetOf
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import app.compose.idle
import app.compose.show
import app.compose.textLambda
import app.compose.texts
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import runtime.Recomposer
import snapshots.TrackedState
import wrappers.SetWrapper
import y0.compose
import y0.o_2

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {

    /**
     * A ComposeView with a single BasicText, used as the target of kinds 8 and 9.
     */
    private fun view(text: String) = ComposeView(RuntimeEnvironment.getApplication()).apply { setContent { BasicText(text) } }

    @Test
    fun composableKindsRunInAComposition() {
        var folded: Modifier? = null
        val activity = show {
            val c = o_2.of(currentComposer)
            Column {
                listOf(0 to LayoutContent { BasicText("layout") }, 7 to animation.AnimatedContent { BasicText("animated") }, 8 to view("view"), 9 to view("compose view"),
                    10 to app.payments.MandateType.MULTI_USE, 12 to form.FormState(mapOf("e" to "f"))).forEach { (kind, target) -> DispatchLambda(target, kind).invoke(c, 0) }
                // Kind 5 runs every lambda in the list, in order.
                DispatchLambda(listOf(textLambda("first"), textLambda("second")), 5).invoke(c, 0)
                // Kind 14 hands its second argument to the lambda, which composes into it.
                DispatchLambda({ _: Any?, inner: Any?, _: Any? -> (inner as o_2).compose(0) { BasicText("in column") } }, 14).invoke(c, 0)
            }
            // Kind 4 combines the two modifiers. The fold count of 2 below shows that both test
            // tags survive.
            folded = DispatchLambda(c, 4).invoke(ui.Modifier(Modifier.testTag("a")), ui.ComposedModifier { _, _, _ -> ui.Modifier(Modifier.testTag("b")) }) as Modifier
        }
        assertEquals(listOf("layout", "animated", "view", "compose view", "MULTI_USE", "e: f", "first", "second", "in column", 2),
            activity.texts() + folded!!.foldIn(0) { count, _ -> count + 1 })
    }

    @Test
    fun saverAlignmentDragAndApplyObserversRunAsWritten() {
        // Built from a lambda alone, the saver hands back whatever list the registry accepts.
        val saver = DispatchLambda { _: Any?, items: Any? -> items }
        // The registry's check admits only Strings.
        val scope = saveable.SaveScope(androidx.compose.runtime.saveable.SaveableStateRegistry(null) { it is String })
        val field = input.CardFieldFocusState()
        val change = PointerInputChange(PointerId(0), 0L, Offset.Zero, true, 0L, Offset.Zero, false, false)
        // The drag amount ends up in the field's offset, read back as Offset(3, -2).
        DispatchLambda(field, 13).invoke(change, Offset(3f, -2f))
        // A list of a and null saves unchanged, an empty list saves as null, and a list holding 1
        // fails because the registry admits only Strings. BottomEnd in a 10 by 20 space gives
        // IntOffset(10, 20).
        assertEquals(listOf(listOf("a", null), null, "item can't be saved", IntOffset(10, 20), Offset(3f, -2f)),
            listOf(listOf("a", null), emptyList()).map { saver.invoke(scope, it) } + runCatching { saver.invoke(scope, listOf(1)) }.exceptionOrNull()?.message +
                DispatchLambda(Alignment.BottomEnd, 11).invoke(IntSize(10, 20), LayoutDirection.Ltr) + field.offset)

        val snapshot = Snapshot.takeSnapshot()
        val posted = mutableListOf<() -> Unit>()
        val notified = mutableListOf<Set<Any?>>()
        // The first callback collects posted work and the second collects change sets. The posted
        // work is run by hand below.
        val observer = snapshots.StateObserver({ posted += it }, { notified += it })
        // Two separate change sets end up reported as one merged set, {a, b}, once the posted work
        // runs.
        for (changes in listOf(setOf("a"), setOf("b"))) DispatchLambda(observer, 3).invoke(changes, snapshot)
        posted.forEach { it() }

        val composed = TrackedState(1)
        val flowRead = TrackedState(4)
        val recomposer = Recomposer(androidx.compose.runtime.Recomposer.State.Idle)
        var resumed = false
        runBlocking {
            // The launched coroutine parks its continuation on the recomposer. yield lets it reach
            // that point before the invalidations arrive, and the resumed flag shows kind 15 woke
            // it.
            launch { suspendCancellableCoroutine { recomposer.workContinuation = it }; resumed = true }
            yield()
            // Plain values, TrackedState(1) and the contents of a SetWrapper all land in
            // snapshotInvalidations. TrackedState(4) is left out, in the plain set and in the
            // wrapped one alike.
            DispatchLambda(recomposer, 15).invoke(setOf("plain", composed, flowRead), snapshot)
            DispatchLambda(recomposer, 15).invoke(SetWrapper(mutableScatterSetOf<Any?>(flowRead, "wrapped")), snapshot)
        }
        val channel = kotlinx.coroutines.channels.Channel<Any?>(4)
        // Of the two change sets sent through kind 16, exactly one item reaches the channel, and
        // it is a SetWrapper.
        for (changes in listOf(setOf(composed), SetWrapper(mutableScatterSetOf<Any?>(flowRead)))) DispatchLambda(channel, 16).invoke(changes, snapshot)
        // tryReceive drains the channel without suspending until it is empty.
        val sent = generateSequence { channel.tryReceive().getOrNull() }.toList()
        assertEquals(listOf(notified, recomposer.snapshotInvalidations, resumed, sent.map { it is SetWrapper }),
            listOf(listOf(setOf("a", "b")), setOf("plain", composed, "wrapped"), true, listOf(true)))
        // Releases the snapshot that every invocation above shared.
        snapshot.dispose()
        // Taking the snapshot sent the global writes' apply notifications to the main looper: run them, or a later composition waits on them.
        idle()
    }
}
