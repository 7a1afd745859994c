/*
 * Composes layout, composition-local and view-hosting variants of ComposeContentLambda inside a
 * Robolectric activity and checks their output. The layout test compares the order of shown texts.
 * The locals test reads each provided value back through `reading`. The view test finds a TextView
 * made by a factory and drives a plain AndroidView's update through ViewCallback. Each body gets
 * its composer from o_2.of(currentComposer) and is invoked with flags 0.
 */
package app.compose.views

import android.view.View
import android.widget.TextView
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.idle
import app.compose.show
import app.compose.textLambda
import app.compose.texts
import composable.ComposableLambda
import measure.LayoutState
import model.ItemModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runtime.Composer
import widgets.ItemState
import y0.compose
import y0.o_2

@RunWith(RobolectricTestRunner::class)
class ComposeContentLambdaTest {

    /** A glue content that shows what it reads from the composition. */
    private fun reading(read: @androidx.compose.runtime.Composable () -> String) =
        ComposableLambda(7, { composer: Composer, _: Int -> composer.compose(0) { BasicText(read()) } }, false)

    @Test
    fun layoutBodiesShowTheirSlotsInColumnsAndBoxes() {
        // Three-argument content for the scroll variant. Its scope argument is ignored.
        val scoped = ComposableLambda(8, { _: Any?, composer: Composer, _: Int -> composer.compose(0) { BasicText("scrolled") } }, false)
        val activity = show {
            val composer = o_2.of(currentComposer)
            // Variant 5 lays out its three slots in order: title, text, buttons.
            ComposeContentLambda(textLambda("title"), textLambda("text"), textLambda("buttons"), 0, 5).invoke(composer, 0)
            ComposeContentLambda(Modifier, ScrollState(0), scoped).invoke(composer, 0)
            ComposeContentLambda(mutableStateOf(Size(40f, 10f)), PaddingValues(4.dp), textLambda("bordered"), 0, 9).invoke(composer, 0)
            ComposeContentLambda(textLambda("first"), Modifier, textLambda("second"), 0, 6).invoke(composer, 0)
            // Bare interface objects with variant 3 add no text, so nothing from this call appears
            // in the expected list.
            ComposeContentLambda(object : ItemModel {}, object : ItemState {}, object : LayoutState {}, 0, 3).invoke(composer, 0)
        }
        // Text order follows call order, and each body keeps its own slots in order.
        assertEquals(listOf("title", "text", "buttons", "scrolled", "bordered", "first", "second"), activity.texts())
    }

    @Test
    fun localBodiesProvideTheirValuesToTheirContent() {
        // A no-op handler. The content checks its identity, not its behaviour.
        val uriHandler = object : UriHandler {
            override fun openUri(uri: String) {}
        }
        val activity = show {
            val composer = o_2.of(currentComposer)
            // The host view itself, passed to the two view-related variants so their content can
            // compare identity.
            val view = LocalView.current as AndroidComposeView
            // Variant 7 provides the captured colour as LocalContentColor, so the content reads
            // red's ARGB int.
            ComposeContentLambda(mutableStateOf(Color.Red), PaddingValues(2.dp), reading { "colour " + LocalContentColor.current.toArgb() }, 0, 7).invoke(composer, 0)
            // Built without a variant number. The style's 20sp is expected back from
            // LocalTextStyle.current.fontSize.
            ComposeContentLambda(Modifier, TextStyle(fontSize = 20.sp), reading { "size " + LocalTextStyle.current.fontSize }, 0).invoke(composer, 0)
            ComposeContentLambda(view, uriHandler, reading { "handler " + (LocalUriHandler.current === uriHandler) }, 0, 2).invoke(composer, 0)
            ComposeContentLambda(view, view.viewTreeOwners, reading { "view " + (LocalView.current === view) }, 0, 1).invoke(composer, 0)
            // With variant 5, the title slot reads content alpha 1.0 and the text slot reads 0.74,
            // while the buttons slot stays plain text.
            ComposeContentLambda(reading { "title " + LocalContentAlpha.current }, reading { "text " + LocalContentAlpha.current }, textLambda("buttons"), 0, 5).invoke(composer, 0)
        }
        assertEquals(
            listOf("colour " + Color.Red.toArgb(), "size 20.0.sp", "handler true", "view true", "title 1.0", "text 0.74", "buttons"),
            activity.texts(),
        )
    }

    @Test
    fun viewBodyShowsTheFactorysViewAndTheHoldersUpdateIsPosted() {
        var updates = 0
        var holder: Any? = null
        val activity = show {
            val composer = o_2.of(currentComposer)
            // The factory's second argument is the parent, cast to View only to get a context for
            // the TextView it returns.
            ComposeContentLambda({ _: Any?, parent: Any?, _: Any? -> TextView((parent as View).context).apply { text = "bound" } }, Modifier, ViewCallback.FIVE_ACTION, 0, 0).invoke(composer, 0)
            // Counts update calls and keeps the AndroidView's parent as the holder passed to
            // ViewCallback below.
            AndroidView({ TextView(it) }, update = { updates++; holder = it.parent })
        }
        // Searches the whole window, so a single match shows the factory's view was attached
        // exactly once.
        val found = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "bound", View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(1, found.size)
        val before = updates
        // TWO_ACTION on the holder schedules the update. Once idle runs it, the count rises by
        // exactly one.
        ViewCallback.TWO_ACTION.invoke(holder)
        idle()
        assertEquals(before + 1, updates)
    }
}
