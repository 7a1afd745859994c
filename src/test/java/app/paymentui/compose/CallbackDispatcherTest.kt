package app.paymentui.compose

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.stripe.android.PaymentConfiguration
import com.stripe.android.model.CardBrand
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.payments.PaymentFlowResult
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.PaymentAuthWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resources.R

@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {

    private fun ref(receiver: Any?, kind: Int) = CallbackDispatcher(1, receiver, Any::class.java, "f", "f(Ljava/lang/Object;)V", 0, kind)

    @Test
    fun launcherAndBankAccountResultsResetTheLaunchFlagAndAreProcessed() {
        val handle = SavedStateHandle(mapOf("key_has_launched" to true))
        val launcher = Gc.m_2(handle)
        ref(launcher, 2).invoke(vb.l_2("wallet"))
        ref(launcher, 3).invoke(Sa.t_2("bank"))
        ref(launcher, 4).invoke(Sa.t_2("bank again"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("wallet", "bank", "bank again"), launcher.results.value)
        assertEquals(false, handle["key_has_launched"])

        val formHandle = SavedStateHandle(mapOf("has_launched" to true))
        val form = Zc.z_2(formHandle, "Shop")
        ref(form, 29).invoke(Fc.h(Fc.IntentRef("pi_1"), "acct_1", "6789", "Bank", true))
        val screen = form.V.value.screen!!
        assertEquals(listOf(Zc.d_2("acct_1"), "Bank", "6789", "pi_1", false, true), listOf(screen.account, screen.bankName, screen.last4, screen.intentId, screen.isProcessing, screen.isVerified))
        assertEquals(listOf(R.string.mandate_pay_once, "Shop"), listOf(screen.mandateText.resId, screen.mandateText.args.single()))
        assertEquals(false, formHandle["has_launched"])
        ref(form, 29).invoke(Fc.i_2(IllegalStateException()))
        assertEquals(R.string.stripe_paymentsheet_ach_something_went_wrong, form.V.value.error!!.resId)
        ref(form, 29).invoke(Fc.g)
        assertEquals(Zc.FormScreenState(null, null), form.V.value)
    }

    @Test
    fun flagsBrandsAndSelectorsFollowTheirRules() {
        val field = Md.s_2()
        ref(field, 9).invoke(true)
        ref(field, 9).invoke(false)
        assertEquals(listOf(true, false), listOf(field.b, field.c.value))

        val widget = CardInputWidget(RuntimeEnvironment.getApplication()).apply { c.brand = CardBrand.Visa; a = "CVV" }
        ref(widget, 19).invoke(listOf(CardBrand.CartesBancaires, CardBrand.Visa))
        assertEquals(listOf(CardBrand.Visa, CardBrand.CartesBancaires, "CVV", "0000 0000 0000 "), listOf(widget.c.brand, widget.j.brand, widget.j.label, widget.b0))
        ref(widget, 19).invoke(emptyList<CardBrand>())
        assertEquals(listOf(CardBrand.Unknown, CardBrand.Unknown), listOf(widget.c.brand, widget.j.brand))

        val chosen = mutableListOf<Wc.t_2?>()
        val default = Wc.e_2()
        val selector = jd.a_2({ chosen += it }, jd.OptionState(default))
        val option = Wc.t_2("wallet")
        ref(selector, 25).invoke(option)
        assertEquals(null, selector.b.c.value)
        ref(selector, 28).invoke(null)
        assertEquals(listOf(option, null), chosen)
        assertTrue(selector.b.c.value === default)

    }

    @Test
    fun webViewCompletionReportsItsOutcomeAndFinishes() {
        PaymentConfiguration.init(RuntimeEnvironment.getApplication(), "pk_test_1")
        fun open() = Robolectric.buildActivity(PaymentAuthWebViewActivity::class.java, Intent().putExtra("client_secret", "pi_1_secret")).create().get()
        val failed = open()
        ref(failed, 21).invoke(IllegalStateException("page failed"))
        assertEquals(listOf(PaymentAnalyticsEvent.Auth3ds1ChallengeError.toString()), failed.H().c.executed.map { it.event })
        assertEquals("pk_test_1", failed.H().c.executed.single().params["publishable_key"])
        val extras = shadowOf(failed).resultIntent.extras!!
        val result = extras.keySet().single().let { extras.get(it) } as PaymentFlowResult.Unvalidated
        assertEquals(listOf(Activity.RESULT_OK, "pi_1_secret", 2, "page failed", true), listOf(shadowOf(failed).resultCode, result.clientSecret, result.flowOutcome, result.exception?.message, result.canCancelSource))
        val completed = open()
        ref(completed, 21).invoke(null)
        assertEquals(listOf(PaymentAnalyticsEvent.Auth3ds1ChallengeComplete.toString()), completed.H().c.executed.map { it.event })
        assertEquals(listOf(true, true, Activity.RESULT_CANCELED), listOf(failed.isFinishing, completed.isFinishing, shadowOf(completed).resultCode))
    }
}
