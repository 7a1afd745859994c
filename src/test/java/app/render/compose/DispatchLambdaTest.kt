package app.render.compose

import androidx.collection.mutableScatterSetOf
import androidx.compose.animation.EnterExitState.PostExit
import androidx.compose.animation.EnterExitState.Visible
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import app.compose.show
import app.compose.textLambda
import app.compose.texts
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import runtime.Recomposer
import runtime.RecomposerState
import snapshots.TrackedState
import wrappers.SetWrapper
import y0.compose
import y0.o_2

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {

    private fun view(text: String) = ComposeView(RuntimeEnvironment.getApplication()).apply { setContent { BasicText(text) } }

    @Test
    fun restartKindsVirtualLayoutsColumnFoldAndDisposeTestRunInAComposition() {
        var folded: Modifier? = null
        var disposed = listOf<Any?>()
        val activity = show {
            val c = o_2.of(currentComposer)
            Column {
                DispatchLambda(LayoutContent { BasicText("layout") }, 0).invoke(c, 0)
                DispatchLambda(animation.AnimatedContent { BasicText("animated") }, 7).invoke(c, 0)
                DispatchLambda(view("abstract view"), 8).invoke(c, 0)
                DispatchLambda(view("compose view"), 9).invoke(c, 0)
                DispatchLambda(app.payments.MandateType.MULTI_USE, 10).invoke(c, 0)
                DispatchLambda(form.FormState(mapOf("email" to "a@b.c")), 12).invoke(c, 0)
                DispatchLambda(listOf(textLambda("first"), textLambda("second")), 5).invoke(c, 0)
                DispatchLambda({ _: Any?, inner: Any?, _: Any? -> (inner as o_2).compose(0) { BasicText("in column") } }, 14).invoke(c, 0)
            }
            val made = ui.ComposedModifier { _, _, _ -> ui.Modifier(Modifier.testTag("made")) }
            folded = DispatchLambda(c, 4).invoke(ui.Modifier(Modifier.testTag("self")), made) as Modifier
            val transition = transition.VisibilityTransition(updateTransition(true))
            disposed = listOf(PostExit, Visible).map { DispatchLambda(transition, 6).invoke(it, PostExit) }
        }
        assertEquals(listOf("layout", "animated", "abstract view", "compose view", "MULTI_USE", "email: a@b.c", "first", "second", "in column"), activity.texts())
        assertEquals(2, folded!!.foldIn(0) { count, _ -> count + 1 })
        assertEquals(listOf(true, false), disposed)
    }

    @Test
    fun listSaverAlignmentAndDragRunAsWritten() {
        val saver = DispatchLambda { _: Any?, items: Any? -> items }
        val scope = saveable.SaveScope(androidx.compose.runtime.saveable.SaveableStateRegistry(null) { it is String })
        assertEquals(listOf(listOf("a", null), null), listOf(listOf("a", null), emptyList()).map { saver.invoke(scope, it) })
        assertEquals("item can't be saved", runCatching { saver.invoke(scope, listOf(1)) }.exceptionOrNull()?.message)
        assertEquals(IntOffset(10, 20), DispatchLambda(Alignment.BottomEnd, 11).invoke(IntSize(10, 20), LayoutDirection.Ltr))
        val field = input.CardFieldFocusState()
        val change = androidx.compose.ui.input.pointer.PointerInputChange(androidx.compose.ui.input.pointer.PointerId(0), 0L, Offset.Zero, true, 0L, Offset.Zero, false, false)
        for (drag in listOf(Offset(3f, -2f), Offset(1f, 1f))) DispatchLambda(field, 13).invoke(change, drag)
        assertEquals(Offset(4f, -1f), field.offset)
    }

    @Test
    fun applyObserversRecordTheChangesTheirReadersSee() {
        val snapshot = Snapshot.takeSnapshot()
        val posted = mutableListOf<() -> Unit>()
        val notified = mutableListOf<Set<Any?>>()
        val observer = snapshots.StateObserver({ posted += it }, { notified += it })
        DispatchLambda(observer, 3).invoke(setOf("a"), snapshot)
        observer.pendingChanges.set(setOf("b"))
        DispatchLambda(observer, 3).invoke(setOf("c"), snapshot)
        posted.forEach { it() }
        assertEquals(listOf(setOf("a", "b", "c")), notified)

        val composed = TrackedState(1)
        val flowRead = TrackedState(4)
        val recomposer = Recomposer(RecomposerState.Idle)
        runBlocking {
            var resumed = false
            launch { suspendCancellableCoroutine { recomposer.workContinuation = it }; resumed = true }
            yield()
            DispatchLambda(recomposer, 15).invoke(setOf("plain", composed, flowRead), snapshot)
            DispatchLambda(recomposer, 15).invoke(SetWrapper(mutableScatterSetOf<Any?>(flowRead, "wrapped")), snapshot)
            yield()
            assertTrue(resumed)
        }
        assertEquals(listOf(setOf("plain", composed, "wrapped"), RecomposerState.PendingWork), listOf(recomposer.snapshotInvalidations, recomposer.state.value))

        val channel = kotlinx.coroutines.channels.Channel<Any?>(4)
        for (changes in listOf(setOf(composed), SetWrapper(mutableScatterSetOf<Any?>(flowRead)), setOf("plain"))) DispatchLambda(channel, 16).invoke(changes, snapshot)
        val sent = generateSequence { channel.tryReceive().getOrNull() }.toList()
        assertEquals(listOf(true, setOf("plain")), listOf(sent[0] is SetWrapper, sent[1]))
        snapshot.dispose()
    }
}
