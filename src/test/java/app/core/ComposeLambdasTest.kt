/*
 * Composes many lambdas from the core package through `invoke` inside a Robolectric activity. It
 * checks their text, styles, test tags, selection and click callbacks. Each lambda takes its
 * captured arguments and usually a trailing variant number that picks what it composes. It is
 * invoked with `composer` and flags 0, sometimes with a Row, Column, lazy item or
 * AnimatedVisibility scope as receiver. Assertions read the semantics tree: text order, text
 * layout input for styles, and Selected, Disabled or ContentDescription for state. Clicks append
 * to a string to prove callback order.
 */
package app.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.account.AccountMapper
import app.compose.click
import app.compose.lambdas.ImageItem
import app.compose.lambdas.SelectionState
import app.compose.node
import app.compose.nodes
import app.compose.show
import app.compose.textLambda
import app.compose.textLayout
import app.compose.texts
import app.form.Form
import app.options.Options
import app.settings.Settings
import app.state.AccountState
import app.state.Content
import app.styles.Styles
import app.theme.Theme
import app.theme.ThemeConfig
import apptheme.AppTheme
import config.SectionConfig
import controllers.SectionController
import form.FormElement
import form.FormState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import y0.o_2

@RunWith(RobolectricTestRunner::class)
class ComposeLambdasTest {

    /**
     * A composable getter, so each use reads currentComposer at its own call site, including
     * inside lazy items.
     */
    private val composer @Composable get() = o_2.of(currentComposer)
    /**
     * Red's packed colour value as a Long, the form that Theme and ComposeParamsAction take here.
     */
    private val red = Color.Red.value.toLong()
    private val email = FormElement("email", "Email")
    private val state = FormState(mapOf("email" to "a@b.c"))

    @Test
    fun buttonLambdaShowsEachVariantsLabelInItsStyle() {
        val activity = show {
            // Provides the red theme that the variant 1 text is expected to use.
            CompositionLocalProvider(AppTheme.local provides Theme(red)) {
                Column {
                    Row {
                        // Null labels fall back per variant: 3 gives "", 2 gives "Continue" and 8
                        // gives "Done". With a label, variant 8 turns "Shop" into "Back to Shop",
                        // while variant 2 shows the label unchanged.
                        for ((label, variant) in listOf("button" to 0, null to 3, "plain" to 4, null to 2, "label" to 2, null to 8, "Shop" to 8)) {
                            ButtonLambda(label, variant).invoke(this, composer, 0)
                        }
                    }
                    // The AnimatedVisibility content scope supplies the receiver for variant 1.
                    AnimatedVisibility(true) { ButtonLambda("row", 1).invoke(this, composer, 0) }
                    LazyColumn {
                        item { ButtonLambda("primary", 5).invoke(this, composer, 0) }
                        item { ButtonLambda("secondary", 6).invoke(this, composer, 0) }
                    }
                }
            }
        }
        assertEquals(listOf("button", "", "plain", "Continue", "label", "Done", "Back to Shop", "row", "primary", "secondary"), activity.texts())
        // Variant 1 text must use the theme colour red, a single line, and an ellipsis on
        // overflow.
        with(activity.node("row").textLayout().layoutInput) {
            assertEquals(Color.Red, style.color)
            assertEquals(1, maxLines)
            assertEquals(TextOverflow.Ellipsis, overflow)
        }
        // Variants 0 and 6 use Medium weight and variant 5 uses SemiBold.
        assertEquals(
            listOf(FontWeight.Medium, FontWeight.SemiBold, FontWeight.Medium),
            listOf("button", "primary", "secondary").map { activity.node(it).textLayout().layoutInput.style.fontWeight },
        )
    }

    @Test
    fun restartLambdasShowTheirComposablesWithWhatTheyCaptured() {
        val activity = show {
            Column {
                RecomposeAction("rendered", Modifier, 0, 0).invoke(composer, 0)
                // Variant 1 shows the Content's text instead of a label argument.
                RecomposeAction(Modifier, Content("failed"), 0, 1).invoke(composer, 0)
                ComposeParamsAction("styled", Modifier, red, TextStyle(fontWeight = FontWeight.Bold), 0).invoke(composer, 0)
                LabelLambda("label", Modifier, 80, 0, 0).invoke(composer, 0)
                // Shows its four strings in order. The two empty lambdas fill its callback
                // parameters.
                ComposeLambdaInvoker("Title", "Text", "OK", "Cancel", true, {}, {}, 0).invoke(composer, 0)
                // Besides the title and the list item, this screen adds its own labels Remove,
                // Add, Done and Back.
                ComposeLambdaInvoker(Settings("Cards", listOf("Visa")), {}, {}, {}, {}, {}, true, 0).invoke(composer, 0)
                ComposeLambdaInvoker(AccountState("Ann"), Form("Account"), Options(listOf("Checking")), true, 0, {}, {}, {}, 0).invoke(composer, 0)
                // Its text slots "body" and "end" come last, after the account screen's Back and
                // Continue.
                ComposeLambdaInvoker(true, Theme(red), ThemeConfig(0), textLambda("body"), Modifier, Styles(TextStyle()), textLambda("end"), 0)
                    .invoke(composer, 0)
            }
        }
        assertEquals(
            listOf("rendered", "failed", "styled", "label", "Title", "Text", "OK", "Cancel", "Cards", "Visa", "Remove", "Add", "Done",
                "Back", "Account", "Ann", "Checking", "Back", "Continue", "body", "end"),
            activity.texts(),
        )
        // Both the captured colour and the style's weight must reach the text.
        with(activity.node("styled").textLayout().layoutInput.style) { assertEquals(Color.Red to FontWeight.Bold, color to fontWeight) }
    }

    @Test
    fun modifierOnlyComposablesLayOutTheModifierTheyCaptured() {
        // Each variant from 0 to 8 must apply the captured modifier, so the tags appear in order.
        val activity = show { Column { for (variant in 0..8) ComposeTwoArgInvoker(Modifier.testTag("$variant"), 0, variant).invoke(composer, 0) } }
        assertEquals((0..8).map { "$it" }, activity.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) })
    }

    @Test
    fun deferredContentShowsEachCaseAndItsControlsCallBack() {
        var taps = ""
        val activity = show {
            Column {
                // Variant 0 shows the form value before the element's label.
                DeferredContentLambda(true, SubmitElement("Pay"), state, Modifier, 0, 0).invoke(composer, 0)
                // The hidden set drops "phone", so only the Email field and its value follow
                // "Contact".
                DeferredContentLambda(true, SectionSpec("Contact", listOf(email, FormElement("phone", "Phone"))), setOf("phone"), state, 0, 1)
                    .invoke(composer, 0)
                // With an empty hidden set the email field shows. Variant 3 below hides it and
                // adds no text.
                DeferredContentLambda(true, email, emptySet<String>(), state, 0, 2).invoke(composer, 0)
                DeferredContentLambda(true, email, setOf("email"), state, 0, 3).invoke(composer, 0)
                // Clicking Save must still call back even though false is passed here.
                DeferredContentLambda("Save", false, { taps += "save " }, Modifier, 0, 4).invoke(composer, 0)
                DeferredContentLambda(Modifier, true, "Send", { taps += "send " }, 0).invoke(composer, 0)
                DeferredContentLambda(SectionConfig("Card"), SectionController(listOf(email), state), Modifier, true, 0).invoke(composer, 0)
                // The image is found by its content description "Logo", and Remove is a separate
                // clickable text.
                DeferredContentLambda(ImageItem("Logo"), true, { taps += "image " }, { taps += "remove " }, 0, 7).invoke(composer, 0)
                DeferredContentLambda("Title", "Text", true, "Detail", 0).invoke(composer, 0)
                // With false first, "Bank" is expected to be disabled and unselected while "Visa"
                // is selected.
                DeferredContentLambda(false, SelectionState("Visa", true), SelectionState("Bank", false), Modifier, 0, 9).invoke(composer, 0)
            }
        }
        assertEquals(
            listOf("a@b.c", "Pay", "Contact", "Email", "a@b.c", "Email", "a@b.c", "Save", "Send", "Card", "Email", "a@b.c", "Remove", "Title",
                "Text", "Detail", "Visa", "Bank"),
            activity.texts(),
        )
        assertEquals(listOf(true, false), listOf("Visa", "Bank").map { activity.node(it).config[SemanticsProperties.Selected] })
        // Bank is disabled, while the Card section, built with true, is not.
        assertEquals(listOf(true, false), listOf("Bank", "Card").map { SemanticsProperties.Disabled in activity.node(it).config })
        activity.node("Save").click()
        activity.node("Send").click()
        activity.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Logo") }.click()
        activity.node("Remove").click()
        // Taps are appended in click order, each followed by a space.
        assertEquals("save send image remove ", taps)
    }
}
