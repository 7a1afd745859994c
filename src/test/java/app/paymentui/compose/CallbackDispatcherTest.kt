/*
 * Robolectric tests for CallbackDispatcher. Each dispatcher gets an arity of 1, a receiver, the
 * owner Any, the name "f", a JVM-style signature and flags 0, and its kind decides what invoke
 * does with the single argument. The tests build dispatchers of different kinds over a launcher, a
 * form, a field, a card widget, a selector, a label map, the Link activity's view model and the
 * payment auth web view activity. Each one is invoked and then checked through the state or
 * activity result it leaves.
 */
package app.paymentui.compose

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import app.compose.idle
import com.stripe.android.PaymentConfiguration
import com.stripe.android.link.LinkActivity
import com.stripe.android.model.CardBrand.Unknown
import com.stripe.android.model.CardBrand.CartesBancaires
import com.stripe.android.model.CardBrand.Visa
import com.stripe.android.networking.PaymentAnalyticsEvent.Auth3ds1ChallengeComplete
import com.stripe.android.networking.PaymentAnalyticsEvent.Auth3ds1ChallengeError
import com.stripe.android.payments.PaymentFlowResult
import com.stripe.android.view.PaymentAuthWebViewActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import resources.R
import text.FormattedText

@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {

    /**
     * Only receiver and kind vary. All other constructor arguments stay fixed for every dispatcher
     * here.
     */
    private fun ref(receiver: Any?, kind: Int) = CallbackDispatcher(1, receiver, Any::class.java, "f", "f(Ljava/lang/Object;)V", 0, kind)

    @Test
    fun resultsResetTheLaunchFlagAndFieldsFollowTheirRules() {
        // Both launch flags start true, so the check below can see the results reset them to
        // false.
        val handle = SavedStateHandle(mapOf("key_has_launched" to true, "has_launched" to true))
        val launcher = Gc.m_2(handle)
        // Kinds 2 and 3 each deliver one result. Both "a" and "b" must end in the launcher's
        // results, in order.
        ref(launcher, 2).invoke(vb.l_2("a"))
        ref(launcher, 3).invoke(Sa.t_2("b"))
        idle()
        val form = Zc.z_2(Zc.z_2.SavedState(handle), "Shop")
        // Three inputs go through kind 29, and the form's state is read after each. The first,
        // carrying the intent reference "pi_1", shows that id on the screen. The exception maps to
        // the generic ACH error string. The last input leaves FormScreenState(null, null).
        val states = listOf(Fc.h(Fc.IntentRef("pi_1"), "acct_1", "6789", "Bank", true), Fc.i_2(IllegalStateException()), Fc.g).map { ref(form, 29).invoke(it); form.V.value }
        assertEquals(listOf("a", "b", false, false, "pi_1", R.string.stripe_paymentsheet_ach_something_went_wrong, Zc.FormScreenState(null, null)),
            launcher.results.value + handle.get<Any>("key_has_launched") + handle.get<Any>("has_launched") + states[0].screen!!.d + states[1].error!!.resId + states[2])

        val field = Md.s_2()
        // The field gets true and then false.
        listOf(true, false).forEach { ref(field, 9).invoke(it) }
        // The widget holds Visa before kind 19 receives a list with only CartesBancaires.
        val widget = com.stripe.android.view.CardInputWidget(getApplication()).apply { c.brand = Visa }
        ref(widget, 19).invoke(listOf(CartesBancaires))
        val selector = jd.a_2({}, jd.OptionState(Wc.e_2()))
        // The selector's kind 25 is invoked with null.
        ref(selector, 25).invoke(null)
        assertEquals(listOf(true, false, Unknown, CartesBancaires, "0000 0000 0000 ", selector.b.b), listOf(field.b, field.c.value, widget.c.brand, widget.j.brand, widget.b0, selector.b.c.value))
        val label = FormattedText(R.string.stripe_cvc)
        val labels = Ka.E0_2(Ka.j0_2(Ka.Labels(mapOf("card" to Ka.Label(label)))))
        // "card" must return the same FormattedText instance it was registered with, which the
        // identity check confirms. "bank" has no entry and yields a text that resolves to an empty
        // string in the application context.
        assertEquals(listOf(label, ""), listOf("card", "bank").map { ref(labels, 17).invoke(it).let { if (it === label) it else (it as Ha.c_2).L(getApplication()) } })
    }

    @Test
    fun linkBackPopsOrEndsTheActivityLogoutEndsIt() {
        val link = open(LinkActivity::class.java, "extra_email" to "a@b.c")
        // The navigator starts at "verify" with "wallet" pushed on top, so one back can pop before
        // another has to end the flow.
        val model = ViewModelProvider(link)[Mb.x_2::class.java].apply { p = Mb.LinkNavigator("verify").apply { screens += "wallet" } }
        val dismiss = model.t!!
        val dismissed = mutableListOf<Any?>(link.isFinishing)
        // The wrapper records the reason and account update of each dismissal, then calls the
        // original callback so the activity still finishes.
        model.t = { dismissed += (it as Mb.i_2).reason to it.linkAccountUpdate; dismiss(it) }
        // Of three events only two reach dismiss. The first back just pops "wallet", the second
        // back at the root dismisses with BackPressed, and the third dismisses with LoggedOut.
        listOf(Mb.d_2.a, Mb.d_2.a, Mb.e_2.a).forEach { ref(model, 8).invoke(it) }
        // Suspends until loggedOut turns true, so the logout has been handled before the assertion
        // runs.
        runBlocking { model.loggedOut.first { it } }
        assertEquals(listOf(false, Mb.h.BackPressed to Mb.b_2("a@b.c"), Mb.h.LoggedOut to Mb.b_2(null), true, Activity.RESULT_CANCELED), dismissed + link.isFinishing + link.result().first)
    }

    @Test
    fun webViewCompletionReportsAndFinishes() {
        // The configuration is set up with a test key before either activity is created.
        PaymentConfiguration.init(getApplication(), "pk_test_1")
        val (failed, completed) = listOf(IllegalStateException("failed"), null).map {
            // One activity gets an exception through kind 21 and the other gets null.
            Robolectric.buildActivity(PaymentAuthWebViewActivity::class.java, Intent().putExtra("client_secret", "s")).create().get().apply { ref(this, 21).invoke(it) }
        }
        // The single extra holds an unvalidated flow result with outcome 2 and the exception's
        // message.
        val result = shadowOf(failed).resultIntent.extras!!.let { it.get(it.keySet().single()) } as PaymentFlowResult.Unvalidated
        // The failure finishes with RESULT_OK, carrying the error result, while the null
        // completion finishes with RESULT_CANCELED.
        assertEquals(listOf(2, "failed", Activity.RESULT_OK, Activity.RESULT_CANCELED, true, true), listOf(result.flowOutcome, result.exception?.message, failed.result().first, completed.result().first, failed.isFinishing, completed.isFinishing))
        // Each activity records exactly one analytics event: the challenge error for the failure,
        // the challenge complete for the null.
        assertEquals(listOf("$Auth3ds1ChallengeError", "$Auth3ds1ChallengeComplete"), listOf(failed, completed).flatMap { it.H().c.executed.map { it.event } })
    }
}
