package app.render.compose

import androidx.collection.mutableScatterSetOf
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.SaveableStateRegistry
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
import animation.AnimatedContent
import app.compose.show
import app.compose.textLambda
import app.compose.texts
import app.payments.MandateType
import form.FormState
import input.CardFieldFocusState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import runtime.Recomposer
import runtime.RecomposerState
import saveable.SaveScope
import snapshots.StateObserver
import snapshots.TrackedState
import transition.VisibilityTransition
import ui.ComposedModifier
import wrappers.SetWrapper
import y0.compose
import y0.o_2

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {

    private fun text(text: String) = ComposeView(RuntimeEnvironment.getApplication()).apply { setContent { BasicText(text) } }

    @Test
    fun restartKindsVirtualLayoutsColumnFoldAndDisposeTestRunInAComposition() {
        var folded: Modifier? = null
        var disposed = listOf<Any?>()
        val activity = show {
            val composer = o_2.of(currentComposer)
            Column {
                DispatchLambda(LayoutContent { BasicText("layout") }, 0).invoke(composer, 0)
                DispatchLambda(AnimatedContent { BasicText("animated") }, 7).invoke(composer, 0)
                DispatchLambda(text("abstract view"), 8).invoke(composer, 0)
                DispatchLambda(text("compose view"), 9).invoke(composer, 0)
                DispatchLambda(MandateType.MULTI_USE, 10).invoke(composer, 0)
                DispatchLambda(FormState(mapOf("email" to "a@b.c")), 12).invoke(composer, 0)
                DispatchLambda(listOf(textLambda("first"), textLambda("second")), 5).invoke(composer, 0)
                DispatchLambda({ _: Any?, c: Any?, _: Any? -> (c as o_2).compose(0) { BasicText("in column") } }, 14).invoke(composer, 0)
            }
            val made = ComposedModifier { _, _, _ -> ui.Modifier(Modifier.testTag("made")) }
            folded = DispatchLambda(composer, 4).invoke(ui.Modifier(Modifier.testTag("self")), made) as Modifier
            val transition = VisibilityTransition(updateTransition(true))
            disposed = listOf(EnterExitState.PostExit, EnterExitState.Visible).map { DispatchLambda(transition, 6).invoke(it, EnterExitState.PostExit) }
        }
        assertEquals(
            listOf("layout", "animated", "abstract view", "compose view", "MULTI_USE", "email: a@b.c", "first", "second", "in column"),
            activity.texts(),
        )
        assertEquals(2, folded!!.foldIn(0) { count, _ -> count + 1 })
        assertEquals(listOf(true, false), disposed)
    }

    @Test
    fun listSaverKeepsSavableItemsAndEmptyIsNull() {
        val saver = DispatchLambda { _: Any?, items: Any? -> items }
        val scope = SaveScope(SaveableStateRegistry(null) { it is String })
        val saved = saver.invoke(scope, listOf("a", null, "b"))
        assertEquals(listOf("a", null, "b"), saved)
        assertNull(saver.invoke(scope, emptyList<String>()))
        val thrown = runCatching { saver.invoke(scope, listOf(1)) }.exceptionOrNull()
        assertEquals("item can't be saved", thrown?.message)
    }

    @Test
    fun applyObserversRecordTheChangesTheirReadersSee() {
        val posted = mutableListOf<() -> Unit>()
        val notified = mutableListOf<Set<Any?>>()
        val observer = StateObserver({ posted += it }, { notified += it })
        val snapshot = Snapshot.takeSnapshot()
        DispatchLambda(observer, 3).invoke(setOf("a"), snapshot)
        observer.pendingChanges.set(setOf("b"))
        DispatchLambda(observer, 3).invoke(setOf("c"), snapshot)
        assertEquals(2, posted.size)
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
        assertEquals(setOf("plain", composed, "wrapped"), recomposer.snapshotInvalidations)
        assertEquals(RecomposerState.PendingWork, recomposer.state.value)
        Recomposer(RecomposerState.Inactive).let {
            DispatchLambda(it, 15).invoke(setOf("ignored"), snapshot)
            assertTrue(it.snapshotInvalidations.isEmpty())
        }

        val channel = Channel<Any?>(4)
        for (changes in listOf(setOf(composed), SetWrapper(mutableScatterSetOf<Any?>(flowRead)), setOf("plain"))) {
            DispatchLambda(channel, 16).invoke(changes, snapshot)
        }
        val sent = generateSequence { channel.tryReceive().getOrNull() }.toList()
        assertEquals(2, sent.size)
        assertTrue(sent[0] is SetWrapper)
        assertEquals(setOf("plain"), sent[1])
        snapshot.dispose()
    }

    @Test
    fun wrapContentAlignsAndDragMovesTheField() {
        assertEquals(IntOffset(10, 20), DispatchLambda(Alignment.BottomEnd, 11).invoke(IntSize(10, 20), LayoutDirection.Ltr))
        assertEquals(IntOffset(0, 10), DispatchLambda(Alignment.CenterEnd, 11).invoke(IntSize(10, 20), LayoutDirection.Rtl))
        val field = CardFieldFocusState()
        val change = PointerInputChange(PointerId(0), 0L, Offset.Zero, true, 0L, Offset.Zero, false, false)
        DispatchLambda(field, 13).invoke(change, Offset(3f, -2f))
        DispatchLambda(field, 13).invoke(change, Offset(1f, 1f))
        assertEquals(Offset(4f, -1f), field.offset)
    }
}
