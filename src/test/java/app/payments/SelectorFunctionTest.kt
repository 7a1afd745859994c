/*
 * Calls SelectorFunction by case number on one value and checks what each case selects from lists,
 * form entries, states and builders. The semantics cases run inside a composition, and their
 * nodes' configurations are read back.
 */
package app.payments

import account.AccountFormField
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.compose.nodes
import app.compose.show
import com.stripe.android.uicore.forms.FormFieldEntry
import core.ScopeEvent
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import state.PaymentState
import text.FormattedText

@RunWith(RobolectricTestRunner::class)
class SelectorFunctionTest {
    private fun call(case: Int, value: Any?) = SelectorFunction(case).invoke(value)

    @Test
    fun mapsListsEntriesAndStates() {
        val complete = FormFieldEntry("4242", true)
        val partial = FormFieldEntry("42", false)
        // Case 7 takes the last element and case 8 the second to last, each giving null when the
        // list is too short: 3 and 2 from [1, 2, 3].
        assertEquals(listOf(3, 2, null, null), listOf(call(7, listOf(1, 2, 3)), call(8, listOf(1, 2, 3)), call(8, listOf(1)), call(7, emptyList<Int>())))
        // Cases 18 and 20 give the value of a complete entry, and case 20 gives null for a partial
        // one.
        assertEquals(listOf("4242", null, "4242", null), listOf(call(18, complete), call(19, partial), call(20, complete), call(20, partial)))
        // Case 26 falls back to an empty string for a partial entry, and cases 27 to 29 read
        // completeness.
        assertEquals(listOf("4242", "", true, false, false), listOf(call(26, complete), call(26, partial), call(27, complete), call(28, partial), call(29, partial)))
        assertEquals("v", call(23, AccountFormField("v")))
        val original = Za.l_2()
        assertNotSame(original, call(24, original))
        assertNull(call(0, ScopeEvent))
        // Case 1 configures the Json builder with encodeDefaults on and ignoreUnknownKeys off.
        assertEquals(listOf(true, false), Json { call(1, Of.h(this)) }.configuration.let { listOf(it.encodeDefaults, it.ignoreUnknownKeys) })
        val context = RuntimeEnvironment.getApplication()
        fun title(editing: Boolean) = context.getString((call(9, PaymentState(editing)) as FormattedText).resId)
        assertEquals(listOf("Manage payment methods", "Select your payment method"), listOf(title(true), title(false)))
    }

    @Test
    fun semanticsCasesTagTheirNodes() {
        val configs = show {
            listOf(4, 5, 6, 21).forEach { case -> Box(Modifier.size(4.dp).semantics { call(case, this) }) }
        }.nodes().map { it.config }
        // Three cases set test tags, read here in layout order, and one marks its node as a
        // heading.
        assertEquals(listOf("CircularProgressIndicator", "CompletedIcon", "LinkLogoIcon"), configs.mapNotNull { it.getOrNull(SemanticsProperties.TestTag) })
        assertTrue(configs.any { SemanticsProperties.Heading in it })
    }
}
