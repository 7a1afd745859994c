/*
 * Composes many variants of ComposeContentLambda and ComposeSlotLambda in one Robolectric activity
 * and checks what they show, which callbacks fire and what state they change. Each test builds
 * lambdas from captured values and invokes them inside `show`. It then clicks nodes or writes
 * snapshot state, calls `idle` so recomposition is applied, and compares the results. The `action`
 * and `callback` fields both write into the shared `calls` list, so the order of clicks fixes the
 * order of the recorded values. The typography test reads composition locals through a content
 * lambda instead of reading the screen.
 */
package app.compose.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.click
import app.compose.idle
import app.compose.node
import app.compose.show
import app.compose.texts
import composable.ComposableLambda
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import runtime.Composer
import ui.composables.ComposeSlotLambda
import y0.compose

@RunWith(RobolectricTestRunner::class)
class ComposeContentLambdaTest {
    /**
     * Filled by action and callback. JUnit makes a new instance for each test method, so every
     * test starts with an empty list.
     */
    private val calls = mutableListOf<Any?>()
    /**
     * Records the fixed marker "a", so a call is visible even when the callee passes no value.
     */
    private val action: () -> Any? = { calls.add("a") }
    /**
     * Records whatever the lambda under test passes, for example the clicked row object or the
     * text "Checking".
     */
    private val callback: (Any?) -> Any? = { calls.add(it) }

    /**
     * Invokes the receiver with the current composer converted by y0.o_2.of and a flags value of
     * 0.
     */
    @androidx.compose.runtime.Composable
    private fun ComposeContentLambda.show() = this.invoke(y0.o_2.of(currentComposer), 0)

    @Test
    fun contentsAndSlotsShowTheirValuesAndCallBack() {
        // The activity is only built, not started. It is passed to the first variant together with
        // the value returned by its G method.
        val native = Robolectric.buildActivity(com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity::class.java).get()
        // Content slot for the scroll variant below. It ignores its first parameter and composes
        // only "Body", which appears third in the expected output.
        val body = ComposableLambda(1, { _: Any?, composer: Composer, _: Int -> composer.compose(0) { BasicText("Body") } }, false)
        // Its single row "acct_1" is clicked later, and the row object itself, not its text, is
        // expected as the first entry of calls.
        val rows = forms.ItemList(forms.ItemList.Content(listOf(forms.AccountFormField("acct_1"))))
        // Switched to Completed after the first snapshot. The expected output shows "Pay" before
        // the switch and no "Pay" after it.
        val button = mutableStateOf(Xb.K_2.Enabled)
        // Starts true and is expected to end false after "Same" is clicked, shown as ☑ before and
        // ☐ after.
        val checked = mutableStateOf<Any?>(true)
        val label = Oc.T_2(Oc.T_2.Config(Oc.T_2.Details(Oc.T_2.Checkbox("Same"))))
        val activity = show {
            // The last integer of each constructor call selects the body the lambda composes, and
            // the other arguments must have the types that body expects.
            ComposeContentLambda(native, mutableStateOf<Any?>("Link"), navigation.Navigator("consent"), native.G(), 0).show()
            ComposeContentLambda(androidx.compose.foundation.ScrollState(0), Arrangement.Top, PaddingValues(8.dp), body, 1).show()
            ComposeContentLambda(androidx.compose.foundation.lazy.LazyListState(), PaddingValues(0.dp), Arrangement.Top, app.lambdas.DispatchingLambda(28, rows, callback), 2).show()
            ComposeContentLambda(callback, InputFieldState("Ann"), action, "Name", 5).show()
            ComposeContentLambda(db.DetailsState("Checking"), async.Fail(Exception("Down")), callback, action, 6).show()
            ComposeContentLambda(unnamed.FeatureItem("Feature", "Yes", "No"), action, action, callback, 7).show()
            ComposeContentLambda(brand.BrandConfig("Bank"), confirmation.ConfirmationState("Title", "Details", "OK", "Cancel"), action, action, 8).show()
            // Read once here for the Row and Column slots, which compose inline in this same body.
            val composer = y0.o_2.of(currentComposer)
            Row {
                // Clicking "Chase" must run the trailing lambda, which adds "chase" to calls.
                ComposeSlotLambda(kotlinx.coroutines.MainScope(), f5.c_2("Chase"), 0, { calls.add("chase") }).invoke(this, composer, 0)
                ComposeSlotLambda(button.value, "Pay", 2, android.R.drawable.ic_menu_add).invoke(this, composer, 0)
            }
            Column { ComposeSlotLambda(label, checked, 1, mutableStateOf<Any?>(true)).invoke(this, composer, 0) }
            LazyColumn {
                // Lazy items compose later in their own scope, so each item reads currentComposer
                // inside its own body instead of reusing the value from above.
                item { ComposeSlotLambda(androidx.compose.ui.focus.FocusRequester(), mutableStateOf<Any?>("ba"), 3, { _: Any? -> }).invoke(this, y0.o_2.of(currentComposer), 0) }
                item { ComposeSlotLambda(jb.i_2("Wells"), Cb.e_2(1), 4, { calls.add("wells") }).invoke(this, y0.o_2.of(currentComposer), 0) }
            }
        }
        // Taken before any click or state write, so it holds the initial button and checkbox text.
        val before = activity.texts()
        // Clicks happen in this order. The row and "Checking" call callback, "Chase" and "Wells"
        // add their markers, and "Same" adds nothing to calls but flips checked.
        listOf("acct_1", "Checking", "Chase", "Same", "Wells").forEach { activity.node(it).click() }
        // Written outside composition, so idle is needed before the second snapshot reflects it.
        button.value = Xb.K_2.Completed
        idle()
        // The %s marks the one spot where the two snapshots differ: "Pay ☑" before the clicks and
        // the state write, "☐" after.
        val shown = "Link consent Body acct_1 Name Submit Checking Down Feature Yes No Bank Title Details OK Cancel Chase %s Same Wells"
        assertEquals(listOf(shown.format("Pay ☑"), shown.format("☐")), listOf(before, activity.texts()).map { it.joinToString(" ") })
        // checked.value is appended so the final checkbox state, false, is verified in the same
        // assertion as the call order.
        assertEquals(listOf(rows.content.rows[0], "Checking", "chase", "wells", false), calls + checked.value)
    }

    @Test
    fun themeDerivesTypographyAndShapes() {
        var typography: androidx.compose.material.Typography? = null
        var shapes: androidx.compose.material.Shapes? = null
        // A two-argument content that stores the Typography and Shapes provided by the themed
        // variant and composes nothing itself.
        val read = ComposableLambda(2, { composer: Composer, _: Int ->
            typography = composer.consume(material.TypographyLocals.LocalTypography) as androidx.compose.material.Typography
            shapes = composer.consume(material.ShapeLocals.LocalShapes) as androidx.compose.material.Shapes
        }, false)
        // Only the styles collected in derived are expected to follow this config. h1 is asserted
        // at 96sp, the Material default, so the multiplier does not reach it.
        val config = appearance.TypographyConfig(fontSizeMultiplier = 2f, h5FontFamily = FontFamily.Serif)
        show { ComposeContentLambda(appearance.ThemeConfig(androidx.compose.material.Colors(Color.Blue, Color.White, Color.Black)), config, appearance.ShapeConfig(8f), read, 3).show() }
        val t = typography!!
        val derived = listOf(t.h4, t.h5, t.h6, t.body1, t.subtitle1, t.caption, t.body2)
        assertEquals(listOf(40, 32, 28, 28, 28, 24, 24).map { it.sp }, derived.map { it.fontSize })
        assertEquals(listOf(700, 500, 500, 400, 400, 500, 400), derived.map { it.fontWeight!!.weight })
        assertEquals(listOf((-0.32).sp, (-0.15).sp, (-0.15).sp, (-0.15).sp), listOf(t.h5, t.h6, t.subtitle1, t.body2).map { it.letterSpacing })
        // Only h5 takes the configured serif family; h4 keeps FontFamily.Default.
        assertEquals(listOf(FontFamily.Default, FontFamily.Serif, 96.sp), listOf(t.h4.fontFamily, t.h5.fontFamily, t.h1.fontSize))
        // ShapeConfig(8f) must give small and medium 8dp rounded corners and large 0dp.
        assertEquals(listOf(8, 8, 0).map { RoundedCornerShape(it.dp) }, listOf(shapes!!.small, shapes!!.medium, shapes!!.large))
    }

    @Test
    fun selectionEnablesSubmitOnlyWithASelectionAndShowsLoading() {
        // One selectable item with id "a". The sheet state holds the set of selected ids.
        val args = selection.SheetArgs(listOf(selection.Item("a", "Checking")))
        val state = mutableStateOf(selection.SheetState(emptySet(), async.Success(null), async.Success(null)))
        // state.value is read inside the composed body, so later writes to state recompose the
        // sheet.
        val activity = show { ComposeContentLambda(args, callback, state.value, action, 4).show() }
        // Returns the pair [disabled, showing progress] for the "Continue" node, read from its
        // semantics config.
        fun submit() = listOf(SemanticsProperties.Disabled, SemanticsProperties.ProgressBarRangeInfo).map { it in activity.node("Continue").config }
        // With no selection, Continue is expected to be disabled and to show no progress.
        val empty = submit()
        state.value = selection.SheetState(setOf("a"), async.Success(null), async.Success(null))
        idle()
        val picked = submit()
        // Loading in the third field is expected to disable Continue again and add progress, even
        // though the selection remains.
        state.value = selection.SheetState(setOf("a"), async.Success(null), async.Loading())
        idle()
        assertEquals(listOf(listOf(true, false), listOf(false, false), listOf(true, true)), listOf(empty, picked, submit()))
    }
}
