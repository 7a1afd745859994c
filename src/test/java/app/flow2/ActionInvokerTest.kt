/*
 * Drives ActionInvoker, which runs the action picked by its kind number against the given target
 * with up to two arguments. The tests collect the results of many kinds and compare them in a few
 * combined asserts. The composable kinds are rendered together in one composition and read back as
 * texts.
 */
package app.flow2

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import app.compose.idle
import app.compose.show
import app.compose.texts
import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity
import com.stripe.android.model.ShippingInformation
import com.stripe.android.paymentsheet.addresselement.AddressDetails
import com.stripe.android.uicore.elements.IdentifierSpec
import com.stripe.android.uicore.forms.FormFieldEntry
import com.stripe.android.view.CardInputWidget
import kotlinx.coroutines.CoroutineName
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionInvokerTest {
    /**
     * p2 defaults to null for kinds that take one argument.
     */
    private fun call(target: Any?, kind: Int, p1: Any?, p2: Any? = null) = ActionInvoker(target, kind).invoke(p1, p2)

    @Test
    fun contextCheckSortEntriesLengthAndReducer() {
        val name = CoroutineName("flow")
        val job = Df.q_2<Unit>(null)
        // Kind 0 is called with the same target and each of the three elements. The combined
        // assert expects 1, Int.MIN_VALUE and 1.
        val counts = listOf(name, CoroutineName("x"), Df.q_2<Unit>(job)).map { call(Cf.A_2(name + job), 0, 0, it) }
        // A mismatched element makes kind 0 throw. Only the first line of the message, Flow
        // invariant is violated:, is compared.
        val error = runCatching { call(Cf.A_2(job), 0, 0, Df.q_2<Unit>(Df.q_2<Unit>(null))) }.exceptionOrNull()!!.message!!.lines()[0]
        // Kind 1, used as a comparator with a Collator target, orders the entries by name.
        val sorted = listOf(ShippingInformation(name = "b"), ShippingInformation(name = "a")).sortedWith { x, y -> call(java.text.Collator.getInstance(), 1, x, y) as Int }.map { it.name }
        // Kind 4 gives true for ab with 2 and false for ab with 3.
        val lengths = listOf("ab" to 2, "ab" to 3).map { call(Md.r0_2(0, false), 4, it.first, it.second) }
        val config = Zc.b_2("a", "b", "c", "d", "e", null, "acct", "h")
        val picked = text.FormattedText(0)
        // The form's callback returns picked only for account acct and save false. Any other pair
        // gives null.
        val form = Zc.z_2(Zc.z_2.SavedState()) { account, save -> picked.takeIf { account == "acct" && save == false } }
        assertEquals(listOf(1, Int.MIN_VALUE, 1, "Flow invariant is violated:", listOf("a", "b"), listOf(true, false)), counts + listOf(error, sorted, lengths))
        // Kind 2 maps the email identifier to the given value, with true as the entry's second
        // field.
        assertEquals(mapOf(IdentifierSpec.Email to FormFieldEntry("a@b.c", true)), call(Dd.K_2(IdentifierSpec.Email), 2, true, "a@b.c"))
        // Kind 14 must yield config copied with picked, which needs acct and false to reach the
        // callback.
        assertEquals(config.copy(f = picked), (call(form, 14, Zc.g(true, config), false) as Zc.g).d)
    }

    @Test
    fun widgetsAddressSheetAndRestartKinds() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val input = CardInputWidget(activity).apply { a0 = "acct" }
        val model = Xd.m0_2()
        // Kind 11 links the widget and the model. The later assert expects acct on the model, and
        // the flag set next must make the widget CBC eligible.
        call(input, 11, activity, model)
        model.f.value = true
        val emitter = r6.b_2()
        val view = com.reactnativestripesdk.addresssheet.AddressSheetView(activity, com.reactnativestripesdk.addresssheet.AddressSheetView.Env(i8.h(f1.v_2(null).apply { a_3 = emitter }, 0)))
        // Kind 25 sends the address through the emitter. The payload keeps the name and city and
        // reports the checkbox unselected.
        call(view, 25, null, AddressDetails("Ann", com.stripe.android.paymentsheet.PaymentSheet.Address("Paris", "FR", "1 rue", null, "75001", null), "+33", null))
        val sent = (emitter.events.single() as ha.d_2).payload
        val sheet = Robolectric.buildActivity(FinancialConnectionsSheetActivity::class.java, Intent().putExtra(FinancialConnectionsSheetActivity.EXTRA_URL, "Bank")).get()
        // Each composable kind is paired with the target whose text it is expected to show.
        val targets = listOf(5 to Oc.F_2(Md.r0_2(resources.R.string.stripe_cvc, false)), 6 to ke.h { "Saved" }, 8 to sheet, 27 to com.stripe.android.paymentsheet.PaymentSheetViewModel("Pay"))
        val shown = show { targets.forEach { (kind, target) -> call(target, kind, y0.o_2.of(currentComposer)) } }
        // Pending main-looper work runs before the state and texts are read.
        idle()
        assertEquals(listOf("acct", true, "Ann", false, "Paris", false), listOf(model.g, input.cardBrandView.isCbcEligible, sent["name"], sent["isCheckboxSelected"], (sent["address"] as Map<*, *>)["city"], view.b))
        assertEquals(listOf("CVC", "Saved", "Bank", "Pay"), shown.texts())
    }
}
