/*
 * Test helpers that put composable content into a started Robolectric activity and read its
 * semantics tree back. show builds a plain activity and hands it to showing, which sets the
 * content and drains the main looper. root searches the window's decor view for the composition.
 * nodes, texts and node read that root's semantics nodes, and click drains the looper after acting
 * so the next read sees the recomposition it caused.
 */
package app.compose

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import composable.ComposableLambda
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import runtime.Composer
import y0.compose

/** Shows a content in a real composition in a started activity, and reads it back. */
fun show(content: @Composable () -> Unit): ComponentActivity =
    Robolectric.buildActivity(ComponentActivity::class.java).setup().get().showing(content)

/** Shows a content in a real composition in this started activity. */
fun <A : ComponentActivity> A.showing(content: @Composable () -> Unit): A {
    setContent(content = content)
    idle()
    return this
}

/**
 * Runs everything queued on the paused main looper, including frames and coroutines posted to it,
 * so state changes have been composed before the next assertion.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun ComponentActivity.root(): RootForTest = window.decorView.composeRoot()

/** The composition shown in this view (an activity's or a dialog's window). */
fun View.composeRoot(): RootForTest = find(this)!!

/**
 * Depth-first search: a view that is itself a compose root wins, otherwise each child subtree is
 * tried in order and the first hit is returned; it yields null when the subtree holds none, which
 * composeRoot turns into an exception.
 */
private fun find(view: View): RootForTest? =
    view as? RootForTest ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

/**
 * Passing true asks for the merged tree, so a clickable row's texts and its click action sit on
 * one node.
 */
fun ComponentActivity.nodes(): List<SemanticsNode> = root().semanticsOwner.getAllSemanticsNodes(true)

fun ComponentActivity.texts(): List<String> =
    nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/**
 * first throws when no node carries exactly this text, so a bare node(...) call in a test works as
 * an assertion that the text is shown.
 */
fun ComponentActivity.node(text: String): SemanticsNode =
    nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

fun SemanticsNode.click() {
    // Indexing the config throws when the node has no click action; idle then lets the effects of
    // the click settle.
    config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}

fun SemanticsNode.textLayout(): TextLayoutResult =
    mutableListOf<TextLayoutResult>().also { config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }.single()

/** A compiled-form content (glue) lambda that shows a text. */
fun textLambda(text: String) = ComposableLambda(text.hashCode(), { composer: Composer, _: Int ->
    composer.compose(0) { BasicText(text) }
}, false)
