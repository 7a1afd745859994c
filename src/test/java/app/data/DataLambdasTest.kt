/*
 * Runs DispatchThunk with many `kind` numbers and checks each result, plus one StaleEntryPruner
 * case and several ValueSelector cases. The tests cover text helpers from an AndroidParagraph,
 * file and view helpers, thunks that clear or toggle state, shader creation, scope invalidation,
 * key grouping and Recomposer resumption. Each check uses only the input built just before it.
 */
package app.data

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.JoinedKey
import androidx.compose.runtime.KeyInfo
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.android.LayoutHelper
import androidx.compose.ui.text.android.selection.WordIterator
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineStart.UNDISPATCHED
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.yield
import app.compose.idle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataLambdasTest {
    // Compose applies the states written here before the looper is reset.
    @After
    fun applyWrites() = idle()

    /**
     * Builds a new DispatchThunk on every call, so no state carries over between kinds.
     */
    private fun run(input: Any?, kind: Int) = DispatchThunk(input, kind).invoke()

    @Test
    fun prunerAndSelectors() = runBlocking {
        // Two entries keyed "a" and "b". zIndices and the navigator's in-progress transitions both
        // start with them.
        val (a, b) = listOf("a", "b").map { i4.j(i4.v_2(it), it) }
        val zIndices = mutableMapOf<Any?, Any?>("a" to 0f, "b" to 1f)
        val navigator = ComposeNavigator().apply { state().transitionsInProgress += listOf(a, b) }
        // Builds a Transition whose current state is settledAt and whose target is target.
        // prune(a, b) therefore runs mid-transition and prune(b, b) runs once settled.
        suspend fun prune(settledAt: i4.j, target: i4.j) =
            StaleEntryPruner(g0.j0_2(Transition(MutableTransitionState<Any?>(settledAt), null, null).apply { updateTarget(target) }), zIndices, mutableStateOf(listOf(a, b)), navigator).invoke(this)
        prune(a, b)
        // While moving from a to b nothing is pruned, so both z-indices remain.
        assertEquals(2, zIndices.size)
        prune(b, b)
        // Once settled: visible entries complete, only the target's z-index stays.
        assertEquals(mapOf<Any?, Any?>("b" to 1f) to 0, zIndices to navigator.state().transitionsInProgress.size)
        // FIELD_SELECTOR yields the entry's key, and the start and end selectors give 700ms fades
        // whatever their argument.
        assertEquals(listOf("a", fadeIn(tween(700)), fadeOut(tween(700))), listOf(ValueSelector.FIELD_SELECTOR(a), ValueSelector.ITEM_START(null), ValueSelector.ITEM_END(null)))
    }

    @Test
    fun thunkKinds() {
        // The newline splits the text into two lines, which the layout helper later counts as two
        // paragraphs.
        val paragraph = Paragraph("hello world\nbye", TextStyle(), Constraints(maxWidth = 1000), Density(1f), createFontFamilyResolver(RuntimeEnvironment.getApplication())) as AndroidParagraph
        // Kind 2 gives a WordIterator. The first boundary after 0 is 5, the end of "hello".
        assertEquals(5, (run(paragraph, 2) as WordIterator).nextBoundary(0))
        assertEquals(2, (run(paragraph.d, 3) as LayoutHelper).paragraphCount)

        val file = File("settings.preferences_pb")
        // Registers the file's absolute path so that kind 17 can be seen removing it.
        u2.Q.c += file.absolutePath
        run(file, 17)
        assertTrue(u2.Q.c.isEmpty())
        // Kind 20 calls the producer and returns the absolute file when its extension is accepted.
        // "a.pb" is rejected with an IllegalStateException.
        assertEquals(file.absoluteFile, run({ file }, 20))
        assertTrue(assertThrows(IllegalStateException::class.java) { run({ File("a.pb") }, 20) }.message!!.startsWith("File extension for file: a.pb does not"))
        val view = View(RuntimeEnvironment.getApplication())
        // Kinds 15 and 16 turn their holders into the view's InputMethodManager and a
        // BaseInputConnection.
        assertTrue(run(jd.z_2(view), 15) is InputMethodManager && run(t1.x_2(view), 16) is BaseInputConnection)

        val cleared = r0.h(mutableStateOf("handle"))
        val dismissed = r0.k_2(mutableStateOf("handle"))
        // Kinds 6 and 7 both return true and set their state to null.
        assertEquals(listOf(true, true, null, null), listOf(run(cleared, 6), run(dismissed, 7), cleared.X.value, dismissed.U.value))
        val toggled = x0.a_2(mutableStateOf(false))
        // Kind 18 flips the state on each run: false becomes true, then false again.
        assertEquals(listOf(true, false), List(2) { run(toggled, 18).let { toggled.j.value } })

        // No shader for an unspecified or empty size.
        val span = ShaderBrushSpan(Brush.linearGradient(listOf(Color.Red, Color.Blue)) as ShaderBrush, 1f)
        // The size is set on the span before each run, and only the 9 by 9 size yields a non-null
        // result.
        assertEquals(listOf(false, false, true), listOf(Size.Unspecified, Size(0f, 9f), Size(9f, 9f)).map { span.size = it; run(span, 19) != null })
    }

    @Test
    fun runtimeKinds() = runBlocking {
        // Fade state: nothing while there is no current item, else its scope is invalidated.
        val owner = t0.Owner()
        // The null item causes no invalidation, while "a" invalidates its scope once.
        listOf(null, "a").forEach { run(t0.z0_2(it, mutableListOf(), t0.Scope(owner)), 14) }
        assertEquals(1, owner.invalidated.size)

        // Pending key infos: a repeated key holds a list, an object key joins its key.
        val infos = List(4) { KeyInfo(it / 3, if (it < 3) null else "o", 0, 0, it) }
        val groups = (run(y0.d0_2(infos), 21) as y0.T_2).a.map
        assertEquals(listOf(infos.take(3), infos[3]), listOf(groups[0], groups[JoinedKey(1, "o")]))

        val recomposer = y0.o0_2()
        // UNDISPATCHED runs the coroutine at once, so the awaiter is set before kind 22 runs.
        val waiting = launch(start = UNDISPATCHED) { suspendCancellableCoroutine { recomposer.awaiter = it } }
        run(recomposer, 22)
        // Lets the resumed coroutine finish before its completion is checked.
        yield()
        assertTrue(waiting.isCompleted)
        recomposer.r.value = Recomposer.State.ShuttingDown
        recomposer.d = IllegalStateException()
        // Once the recomposer is shutting down with a close cause, kind 22 throws a
        // CancellationException whose cause is that exception.
        assertEquals(recomposer.d, assertThrows(CancellationException::class.java) { run(recomposer, 22) }.cause)
    }
}
