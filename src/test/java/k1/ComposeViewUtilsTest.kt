/*
 * Drives the static helpers on the ComposeViewUtils companion inside a Robolectric activity and
 * checks their visible effects. The first test composes a dismissable sheet, a pay button, a
 * selection handle and a themed checkbox colour read. It snapshots texts and bar colours while the
 * sheet is open, then clicks the pay button and a clickable node without text, and checks what
 * remains. The second test covers view helpers: end-icon tint, accessibility flags, scale type and
 * double-bit conversion, saved-state owner lookup, and applying card fields to a card view.
 */
package k1

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.dp
import app.compose.click
import app.compose.nodes
import app.compose.show
import app.compose.textLambda
import app.compose.texts
import com.google.android.material.internal.CheckableImageButton
import k1.ComposeViewUtils.Companion.applyCardParams
import k1.ComposeViewUtils.Companion.findSavedStateOwner
import k1.ComposeViewUtils.Companion.setSavedStateOwner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ComposeViewUtilsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Runs main-looper tasks due within one second, letting effects and animations finish.
     */
    private fun settle() = ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)

    @Test
    fun sheetTintsTheStatusBarWhileOpenAndTheOtherComposables() {
        val state = Nd.BottomSheetState(t0.f1_2())
        var calls = 0
        val field = s0.TextFieldSelectionManager(TextFieldValue("4242", TextRange(0, 2)))
        var colors: t0.CheckboxColors? = null
        var dp = 0f
        val activity = show {
            ComposeViewUtils.showDismissableSheet(state, Modifier, { calls++ }, textLambda("Sheet"))
            ComposeViewUtils.GooglePayButton({ calls += 10 }, "[]", Modifier, app.theme.ThemeMode.Dark, app.theme.ButtonStyle.Pay, 8.dp, true)
            // The first text layout fills the selection manager's field state, which the selection
            // handle below uses.
            BasicText("4242", onTextLayout = { if (field.fieldState == null) field.fieldState = s0.FieldState(null, it) })
            ComposeViewUtils.TextFieldSelectionHandle(false, ResolvedTextDirection.Ltr, field)
            // checkboxColors reads the theme colours provided here: green, gray and white.
            CompositionLocalProvider(t0.ThemeLocal.colors provides t0.ThemeColors(Color.Green, Color.Gray, Color.White)) { colors = ComposeViewUtils.checkboxColors() }
            dp = ComposeViewUtils.dimenToDp(resources.R.dimen.stripe_paymentsheet_primary_button_height)
        }
        settle()
        val window = activity.window
        // Snapshot taken while the sheet is open, before any click.
        val open = listOf(activity.texts(), window.statusBarColor, window.navigationBarColor)
        fun find(view: View): Button? = view as? Button ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Depth-first search clicks the first Button view under the decor view. The total of 11
        // below shows both the sheet's dismiss callback (1) and this button's callback (10) ran.
        find(window.decorView)!!.performClick()
        // Test tags are gathered before the sheet is dismissed.
        val handles = activity.nodes().mapNotNull { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } }
        // Clicks the first node that has a click action and no text.
        activity.nodes().first { SemanticsActions.OnClick in it.config && it.config.getOrElseNullable(SemanticsProperties.Text) { null } == null }.click()
        settle()
        // While open, both texts show, the status bar is black at 0.32 alpha and the navigation
        // bar colour is 0.
        assertEquals(listOf(listOf("Sheet", "4242"), Color.Black.copy(alpha = 0.32f).toArgb(), 0), open)
        // Afterwards: calls is 11, only the field text remains, the status bar alpha byte is 0,
        // the handle carries the end handle tag, and the button-height dimension reads as 48 dp.
        assertEquals(listOf(11, listOf("4242"), 0, listOf("end handle"), 48f), listOf(calls, activity.texts(), window.statusBarColor ushr 24, handles, dp))
        val off = Color.Gray.copy(alpha = 0.38f)
        val green = Color.Green.copy(alpha = 0.38f)
        // The disabled variants use gray or green at alpha 0.38, and the transparent variants copy
        // a colour with alpha 0.
        assertEquals(t0.CheckboxColors(Color.White, Color.White.copy(0f), Color.Green, Color.Green.copy(0f), off, off.copy(0f), green, Color.Green, Color.Gray.copy(0.6f), off, green), colors)
        assertEquals(false, ComposeViewUtils.isPointInBounds(field, false))
    }

    @Test
    fun viewHelpersAndNumbers() {
        val tints = mutableListOf<Int?>()
        val button = CheckableImageButton(context).apply { setImageDrawable(object : ColorDrawable() { override fun setTintList(t: ColorStateList?) { tints += t?.defaultColor } }) }
        button.isPressed = true
        val layout = com.google.android.material.textfield.TextInputLayout(context).apply { addView(button) }
        // The state list maps pressed to 1 and all else to 2. The pressed button's drawable gets a
        // list whose default colour is 1, as tints records.
        ComposeViewUtils.tintEndIcon(layout, button, ColorStateList(arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()), intArrayOf(1, 2)), null)
        ComposeViewUtils.updateAccessibilityFlags(button, View.OnLongClickListener { true })
        // After the flag update, the button is focusable and long-clickable but neither clickable
        // nor pressable, and is important for accessibility.
        assertEquals(listOf(1, true, false, false, true, View.IMPORTANT_FOR_ACCESSIBILITY_YES), tints + with(button) { listOf(isFocusable, isClickable, isPressable, isLongClickable, importantForAccessibility) })
        // Code 3 maps to FIT_END and 4 to CENTER.
        assertEquals(listOf(android.widget.ImageView.ScaleType.FIT_END, android.widget.ImageView.ScaleType.CENTER), listOf(3, 4).map { ComposeViewUtils.toScaleType(it) })
        // Worked values: 1.0 gives 1 shl 52, -1.5 gives 3 shl 51, and the smallest positive double
        // gives 2.
        assertEquals(listOf(1L shl 52, 3L shl 51, 2L), listOf(1.0, -1.5, Double.MIN_VALUE).map { ComposeViewUtils.toLongBits(it) })
        // NaN is rejected with the message "not a normal value".
        assertEquals("not a normal value", runCatching { ComposeViewUtils.toLongBits(Double.NaN) }.exceptionOrNull()!!.message)
        val owner = org.robolectric.Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).get()
        // The owner is set on the layout but found from its child button further down.
        layout.setSavedStateOwner(owner)
        val module = q6.ViewContext.SdkModule()
        val manager = ga.CardFieldManager()
        // Only number, expiration month and cvc are given. The resulting params leave the other
        // two fields null.
        manager.applyCardParams(o6.PropertyMap(mapOf("number" to "4242", "expirationMonth" to 12, "cvc" to "123")), q6.ViewContext(context, module))
        assertEquals(listOf(owner, kc.CardParams("4242", 12, null, "123", null), true), listOf(button.findSavedStateOwner(), module.cardFieldView!!.cardParams, manager.reactContext != null))
    }
}
