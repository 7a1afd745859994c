/*
 * Runs MultiTypeCallback against a PluginContext host backed by a real FragmentActivity, covering
 * the launcher fragment's payment result, card field and card form validity, Google Pay readiness
 * and financial-connections events. Fragments are added with commitNow so the callback sees them
 * attached. Checks read what reaches the ResultCallback, the view's fields or the host's emitted
 * events.
 */
package app.callback2

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import bridge.PluginContext
import bridge.ResultCallback
import com.reactnativestripesdk.CardFieldView
import com.reactnativestripesdk.CardFormView
import com.stripe.android.model.Address
import com.stripe.android.model.CardBrand
import com.stripe.android.model.CardParams
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.StripeIntent
import com.stripe.android.payments.paymentlauncher.PaymentResult
import com.stripe.android.view.CardValidCallback.Fields
import models.ResultModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import paymentflow.PaymentClient
import paymentflow.PaymentFlowFragment
import payments.PaymentIntentModel

/** The bridge host's roles: payment launcher result, card validity, Google Pay ready, financial-connections events. */
@RunWith(RobolectricTestRunner::class)
class MultiTypeCallbackTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val host = PluginContext(activity)

    private fun <T : Fragment> attached(fragment: T) =
        fragment.also { activity.supportFragmentManager.beginTransaction().add(it, "launcher").commitNow() }

    /**
     * Fragment removal is processed on the main looper, so the looper is idled before isAdded is
     * read.
     */
    private fun removed(fragment: Fragment): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        return !fragment.isAdded
    }

    /**
     * Test card whose last4 4242, Visa brand, 12/2030 expiry, country "us" and postal code 94107
     * are read back by the assertions below.
     */
    private fun card() = CardParams("4242424242424242", 12, 2030, "123", null, Address(country = "us", postalCode = "94107"))

    @Test
    fun paymentResultRetrievesTheIntentOrSettlesTheError() {
        val intent = PaymentIntentModel(StripeIntent.Status.Succeeded)
        val setupIntent = object : ResultModel {}
        val client = PaymentClient(mapOf("pi" to intent, "si" to setupIntent))
        fun launcher(payment: String? = null, setup: String? = null) = attached(PaymentFlowFragment(
            ResultCallback(), host, client = client, accountId = "acct", nextActionPaymentSecret = payment, nextActionSetupSecret = setup
        ))
        fun result(fragment: PaymentFlowFragment) = fragment.callback.resolved.single() as Map<*, *>
        fun error(fragment: PaymentFlowFragment) = result(fragment)["error"] as Map<*, *>

        val paid = launcher(payment = "pi")
        // A completed payment with a payment secret retrieves that intent through the client with
        // the account id and payment_method expanded, resolves it as paymentIntent and removes the
        // fragment.
        MultiTypeCallback(paid, 0).onPaymentResult(PaymentResult.Completed)
        val call = client.calls.single()
        assertTrue(call is ma.a0_2)
        assertEquals(listOf("pi", "acct", listOf("payment_method")), listOf(call.clientSecret, call.accountId, call.expand))
        assertSame(intent, (result(paid)["paymentIntent"] as Map<*, *>)["model"])
        assertTrue(removed(paid))

        val setUp = launcher(setup = "si")
        MultiTypeCallback(setUp, 0).onPaymentResult(PaymentResult.Completed)
        // With a setup secret instead, the client gets the setup-intent request and the model is
        // resolved as setupIntent.
        assertTrue(client.calls.last() is ma.c0_2)
        assertSame(setupIntent, result(setUp)["setupIntent"])
        assertTrue(removed(setUp))

        val none = MultiTypeCallback(launcher(), 0)
        // With neither secret set, a completed result throws instead of resolving.
        assertThrows(Exception::class.java) { none.onPaymentResult(PaymentResult.Completed) }

        val canceled = launcher()
        // Canceled and Failed resolve error maps whose code names the outcome; for Failed, the
        // message comes from the exception.
        MultiTypeCallback(canceled, 0).onPaymentResult(PaymentResult.Canceled)
        assertEquals("Canceled", error(canceled)["code"])
        val failed = launcher()
        MultiTypeCallback(failed, 0).onPaymentResult(PaymentResult.Failed(IllegalStateException("declined")))
        assertEquals(listOf("Failed", "declined"), listOf(error(failed)["code"], error(failed)["message"]))
        assertTrue(removed(canceled) && removed(failed))
    }

    @Test
    fun cardFieldReportsEachFieldThenTheCard() {
        val view = CardFieldView()
        view.c.c.cardBrand = CardBrand.MasterCard
        view.c.d.shouldShowError = true
        // Kind 16 binds the callback to the card field; d is called with a set of fields and a
        // completeness flag.
        val field = MultiTypeCallback(view, 16)
        field.d(setOf(Fields.Cvc, Fields.Expiry), false)
        val keys = listOf("validNumber", "validCVC", "validExpiryDate", "brand")
        // The number is not in the set and reads Valid; of the two listed fields, CVC reads
        // Invalid and expiry Incomplete, and the brand comes from view.c.c.
        assertEquals(listOf("Valid", "Invalid", "Incomplete", "MasterCard"), keys.map { view.d[it] })
        // An incomplete card leaves e null.
        assertNull(view.e)

        view.d["postalCode"] = "94107"
        view.b.paymentMethodCard = PaymentMethodCreateParams.Card()
        view.b.cardParams = card()
        // Completing the card sets i, makes e the same object as b.paymentMethodCard, takes the
        // postal code from d and overwrites brand and last4 from the card params.
        field.d(emptySet(), true)
        assertTrue(view.i)
        assertSame(view.b.paymentMethodCard, view.e)
        assertEquals("94107", view.f!!.postalCode)
        assertEquals(listOf("Visa", "4242"), listOf(view.d["brand"], view.d["last4"]))
        // Each d call emits exactly one change event.
        assertEquals(2, view.changeEvents.size)
    }

    @Test
    fun cardFormSendsItsDetailsThenTheReset() {
        val view = CardFormView(activity)
        val emitter = r6.b_2()
        // Routes the form's events into emitter so the test can read what is sent.
        view.a_3.b = i8.h(f1.v_2(null).apply { a_3 = emitter }, 0)
        view.b.cardParams = card()
        view.b.paymentMethodCard = PaymentMethodCreateParams.Card()
        val form = MultiTypeCallback(view, 0)
        form.d(emptySet(), true)
        val sent = (emitter.events.single() as ga.h).details!!
        // Without c set, the details carry expiry, last4, brand, postal code and country, but no
        // number.
        assertEquals(listOf(12, 2030, "4242", "Visa", "94107", "us", null), listOf("expiryMonth", "expiryYear", "last4", "brand", "postalCode", "country", "number").map { sent[it] })
        // The stored country is upper-cased, so "us" becomes "US".
        assertEquals("US", view.f!!.country)
        assertSame(view.b.paymentMethodCard, view.e)

        // With c set, the full card number and CVC are included in the details.
        view.c = true
        form.d(emptySet(), true)
        assertEquals(listOf("4242424242424242", "123"), (emitter.events.last() as ga.h).details!!.let { listOf(it["number"], it["cvc"]) })

        // An invalid number sends a reset event with no details and complete false, and it clears
        // e.
        form.d(setOf(Fields.Number), false)
        val reset = emitter.events.last() as ga.h
        assertNull(reset.details)
        assertFalse(reset.complete)
        assertNull(view.e)
    }

    @Test
    fun googlePayReadinessResolvesThenRemovesTheFragment() {
        val pay = attached(ga.z_2(host, ResultCallback()))
        // Readiness true is resolved once, and the fragment is then removed.
        MultiTypeCallback(pay, 0).b(true)
        assertEquals(listOf<Any?>(true), pay.d.resolved)
        assertTrue(removed(pay))
    }

    @Test
    fun financialConnectionsEventsReachJsOnceThereIsAContext() {
        val event = Ta.B_2("open", mapOf("k" to 1))
        // Kind 18 emits through ga.k_2's host right away, while ga.t_2 throws until its b is
        // assigned the host.
        MultiTypeCallback(ga.k_2(host), 18).h(event)
        val module = ga.t_2()
        assertThrows(UninitializedPropertyAccessException::class.java) { MultiTypeCallback(module, 0).h(event) }
        module.b = host
        MultiTypeCallback(module, 0).h(event)
        // Both successful calls emit one event each, with the event name and metadata copied into
        // the map.
        assertEquals(2, host.emitted.size)
        for ((name, map) in host.emitted) {
            assertEquals("onFinancialConnectionsEvent", name)
            assertEquals(listOf("open", mapOf("k" to 1)), listOf((map as Map<*, *>)["name"], map["metadata"]))
        }
    }
}
