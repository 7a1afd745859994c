/*
 * Tests further roles of MultiTypeHolder: reading notification parameters out of a Bundle,
 * resolving localized strings against app resources, and turning form specs into UI elements under
 * a form configuration. It also covers resolving payment intent and payment method outcomes into a
 * ResultCallback, and pulling a token out of a connections session. Payment results travel as
 * nested ResultMap values, so errorCode digs out error.code. Every fragment-based case idles the
 * main looper so that the fragment's removal runs before the checks.
 */
package app.dispatch

import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentActivity
import billing.AddressCollectionMode
import billing.CollectionMode
import bridge.PluginContext
import bridge.ResultCallback
import bridge.ResultMap
import com.stripe.android.model.StripeIntent.NextActionType
import com.stripe.android.model.StripeIntent.Status
import connections.ConnectionsRepository
import elements.CheckboxElement
import elements.FieldIdentifier
import elements.OtpElement
import elements.Sections
import elements.SimpleTextElement
import forms.FormArguments
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import paymentflow.PaymentFlowFragment
import payments.PaymentIntentModel
import payments.PaymentMethodInfo
import payments.SessionToken
import resources.R
import text.FormattedText

@RunWith(RobolectricTestRunner::class)
class MultiTypeHolderTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Each pair becomes a string extra on a fresh Bundle, so the single-key cases below see no
     * other keys.
     */
    private fun params(vararg entries: Pair<String, String>) =
        MultiTypeHolder(Bundle().apply { entries.forEach { putString(it.first, it.second) } })

    @Test
    fun notificationParamsParseTheirValues() {
        ShadowLog.clear()
        val params = params(
            "gcm.notification.title" to "Paid", "gcm.n.sticky" to "TRUE", "gcm.n.notification_count" to "3",
            "gcm.n.visibility" to "high", "gcm.n.event_time" to "soon", "gcm.n.light_settings" to "[\"#00FF00\", 100, 200]",
            "gcm.n.vibrate_timings" to "[10, 20]", "google.c.a.e" to "1", "from" to "sender"
        )
        // The title was stored under the gcm.notification. prefix and is read with gcm.n., so
        // lookups accept either prefix for the same key.
        assertEquals("Paid", params.getRawParam("gcm.n.title"))
        // TRUE parses as true regardless of case, and an absent key reads as false.
        assertTrue(params.getBooleanParam("gcm.n.sticky"))
        assertFalse(params.getBooleanParam("gcm.n.missing"))
        assertEquals(3, params.getIntParam("gcm.n.notification_count"))
        // high is not a number, so the int lookup yields null rather than throwing.
        assertNull(params.getIntParam("gcm.n.visibility"))
        assertNull(params.getEventTime())
        // Both parse failures, visibility and event time, log one warning each.
        assertEquals(2, ShadowLog.getLogsForTag("NotificationParams").count { it.type == Log.WARN })
        // The color string #00FF00 becomes Color.GREEN, followed by the two numbers as given.
        assertArrayEquals(intArrayOf(Color.GREEN, 100, 200), params.getLightSettings())
        assertArrayEquals(longArrayOf(10, 20), params.getVibrateTimings())
        // The copy keeps google.c.a.e and from but none of the gcm. keys.
        assertEquals(setOf("google.c.a.e", "from"), params.copyGoogleKeys().keySet())
        // Light settings come back null when the color is black, when the array has only two
        // entries, or when the color cannot be parsed.
        assertNull(params("gcm.n.light_settings" to "[\"#000000\", 1, 2]").getLightSettings())
        assertNull(params("gcm.n.light_settings" to "[\"#00FF00\", 1]").getLightSettings())
        assertNull(params("gcm.n.light_settings" to "[\"green-ish\", 1, 2]").getLightSettings())
        // A vibrate pattern with a single entry is rejected as null.
        assertNull(params("gcm.n.vibrate_timings" to "[10]").getVibrateTimings())
        // stripGcmPrefix removes only the gcm.n. prefix, and the long gcm.notification. form comes
        // back unchanged.
        assertEquals("title", MultiTypeHolder.stripGcmPrefix("gcm.n.title"))
        assertEquals("gcm.notification.title", MultiTypeHolder.stripGcmPrefix("gcm.notification.title"))
        // The event flag is found under the long prefix as well.
        assertTrue(MultiTypeHolder.hasEventFlag(Bundle().apply { putString("gcm.notification.e", "1") }))
        assertFalse(MultiTypeHolder.hasEventFlag(Bundle()))
        // A null Bundle is rejected at construction with a NullPointerException.
        assertThrows(NullPointerException::class.java) { MultiTypeHolder(null as Bundle?) }
    }

    @Test
    fun localizedStringsAreTheLiteralElseTheFormattedResource() {
        // body has a literal value, while title, label and gone have only _loc_key entries. Only
        // title also has _loc_args.
        val params = params(
            "body" to "Hi", "title_loc_key" to "stripe_bacs_confirm_mandate_label", "title_loc_args" to "[\"Shop\"]",
            "label_loc_key" to "stripe_bacs_account_number", "gone_loc_key" to "no_such_string"
        )
        val res = context.resources
        // A literal value wins and comes back as is.
        assertEquals("Hi", params.getLocalizedString(res, context.packageName, "body"))
        // The args JSON array is parsed into a String array.
        assertArrayEquals(arrayOf("Shop"), params.getLocalizedArgs("title"))
        // With no literal, the resource named by title_loc_key is looked up and formatted with the
        // parsed args.
        assertEquals(context.getString(R.string.stripe_bacs_confirm_mandate_label, "Shop"),
            params.getLocalizedString(res, context.packageName, "title"))
        // A key with no args gives the resource's text unformatted.
        assertEquals(context.getString(R.string.stripe_bacs_account_number), params.getLocalizedString(res, context.packageName, "label"))
        // gone_loc_key names no resource, so the result is null, and none has no entries at all,
        // so it is null too.
        assertNull(params.getLocalizedString(res, context.packageName, "gone"))
        assertNull(params.getLocalizedString(res, context.packageName, "none"))
    }

    @Test
    fun formSpecsBecomeElementsOnceTheConfigurationFillsThePlaceholders() {
        // Email is never collected and phone always is. Fields are required, the merchant is Shop,
        // name and iban have initial values, and there is a shipping city.
        val holder = MultiTypeHolder(FormArguments(
            FormArguments.Configuration(email = CollectionMode.Never, phone = CollectionMode.Always),
            requireFields = true, merchantName = "Shop",
            initialValues = mapOf(FieldIdentifier.Name to "Ann", FieldIdentifier.of("iban") to "DE89"),
            shippingValues = mapOf(FieldIdentifier.City to "Pune")
        ))
        // The specs run in this order, and the billing address placeholder is also named in the
        // second list.
        val elements = holder.collectFormSpecs(listOf(
            PlaceholderSpec(PlaceholderField.SepaMandate), NameSpec(), EmailSpec(),
            PlaceholderSpec(PlaceholderField.BillingAddressWithoutCountry), TextInputSpec(FieldIdentifier.of("iban"))
        ), listOf(PlaceholderField.BillingAddressWithoutCountry))
        val fields = elements.dropLast(1).map { it as SimpleTextElement }
        assertEquals(listOf(FieldIdentifier.Name, FieldIdentifier.Line1, FieldIdentifier.Line2, FieldIdentifier.City,
            FieldIdentifier.State, FieldIdentifier.PostalCode, FieldIdentifier.of("iban"), FieldIdentifier.Phone),
            fields.map { it.identifier })
        // Name and iban take the initial values, city takes the shipping value, and every other
        // field starts empty.
        assertEquals(listOf("Ann", null, null, "Pune", null, null, "DE89", null), fields.map { it.controller.initialValue })
        // The SEPA mandate comes last even though its placeholder came first, as text formatted
        // with the merchant name.
        val mandate = elements.last() as StaticTextElement
        assertEquals(R.string.stripe_sepa_mandate to listOf("Shop"), mandate.textRes to mandate.args)

        // With address collection Never and nothing required, the address spec yields no elements
        // and only the name remains.
        val none = MultiTypeHolder(FormArguments(FormArguments.Configuration(address = AddressCollectionMode.Never),
            requireFields = false, merchantName = "Shop"))
        assertEquals(listOf(FieldIdentifier.Name), none.collectFormSpecs(listOf(NameSpec(), AddressSpec()), emptyList<Any>())
            .map { (it as SimpleTextElement).identifier })
    }

    @Test
    fun eachSpecMapsToItsElements() {
        val sortCode = FieldIdentifier.of("sort_code")
        // No collection overrides. The initial values prefill the sort code and set the confirm
        // checkbox to true.
        val holder = MultiTypeHolder(FormArguments(FormArguments.Configuration(), false, "Shop",
            initialValues = mapOf(sortCode to "108800", FieldIdentifier.of("confirm") to "true")))
        val elements = holder.collectFormSpecs(listOf(
            BacsAccountSpec(sortCode, FieldIdentifier.of("account_number")), BacsConfirmSpec(FieldIdentifier.of("confirm")),
            OtpSpec(), DropdownSpec(FormattedText(R.string.stripe_bacs_bank_account_title), listOf("a", "b"), FieldIdentifier.of("bank")),
            MandateSpec(MerchantTextSpec(FieldIdentifier.of("mandate"), R.string.stripe_sepa_mandate)), EmptySpec()
        ), emptyList<Any>())
        // The BACS account spec becomes a titled section whose first field holds the prefilled
        // sort code.
        val bacs = elements[0] as Sections
        assertEquals(R.string.stripe_bacs_bank_account_title, bacs.title)
        assertEquals("108800", (bacs.fields[0] as SimpleTextElement).controller.initialValue)
        val confirm = (elements[1] as CheckboxElement).controller
        // The string true from the initial values checks the box, and its label is formatted with
        // the merchant name.
        assertTrue(confirm.checked)
        assertArrayEquals(arrayOf<Any>("Shop"), confirm.label.args)
        assertEquals("otp", (elements[2] as OtpElement).identifier.v1)
        // A dropdown spec is wrapped in a section that holds just the dropdown.
        assertEquals(FieldIdentifier.of("bank"), ((elements[3] as Sections).fields.single() as DropdownElement).identifier)
        // The mandate text is formatted with the merchant name twice.
        assertEquals(listOf("Shop", "Shop"), (elements[4] as StaticTextElement).args)
        assertTrue(elements[5] is EmptyElement)
        // A FieldSpec subclass the mapping does not know falls through every branch and throws
        // NoWhenBranchMatchedException, so each new spec type needs its own branch.
        assertThrows(NoWhenBranchMatchedException::class.java) {
            holder.collectFormSpecs(listOf(object : FieldSpec() {}), emptyList<Any>())
        }
    }

    /**
     * Reads error.code from a resolved ResultMap.
     */
    private fun errorCode(payload: Any?) = ((payload as ResultMap)["error"] as ResultMap)["code"]

    @Test
    fun paymentIntentResultsResolveByStatusThenDismissTheFragment() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Each call adds a fresh fragment with its own callback. handled lists the next action
        // types the fragment accepts.
        fun resolve(intent: PaymentIntentModel, vararg handled: NextActionType): Any? {
            val callback = ResultCallback()
            val fragment = PaymentFlowFragment(callback, PluginContext(activity), handled.toSet())
            activity.supportFragmentManager.beginTransaction().add(fragment, "launcher").commitNow()
            MultiTypeHolder(fragment, 22).onResult(intent)
            // The result and the fragment's removal are posted to the main looper. Idling runs
            // them, so the lookup below sees the fragment gone.
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(activity.supportFragmentManager.findFragmentByTag("launcher"))
            // single also proves the callback resolved exactly once.
            return callback.resolved.single()
        }
        // Each of these statuses resolves with the intent itself under paymentIntent.model.
        for (status in listOf(Status.Succeeded, Status.Processing, Status.RequiresConfirmation, Status.RequiresCapture)) {
            val intent = PaymentIntentModel(status)
            assertSame(intent, ((resolve(intent) as ResultMap)["paymentIntent"] as ResultMap)["model"])
        }
        val action = PaymentIntentModel(Status.RequiresAction, nextAction = NextActionType.DisplayOxxoDetails)
        // RequiresAction resolves with the intent only when its next action is among the handled
        // types. Otherwise it is reported as Canceled.
        assertSame(action, ((resolve(action, NextActionType.DisplayOxxoDetails) as ResultMap)["paymentIntent"] as ResultMap)["model"])
        assertEquals("Canceled", errorCode(resolve(action)))
        val declined = resolve(PaymentIntentModel(Status.RequiresPaymentMethod, "card declined"))
        // RequiresPaymentMethod reports Failed and passes on the intent's error message.
        assertEquals("Failed" to "card declined", errorCode(declined) to ((declined as ResultMap)["error"] as ResultMap)["message"])
        assertEquals("Canceled", errorCode(resolve(PaymentIntentModel(Status.Canceled))))
        // A null status cannot be matched and reports Unknown.
        assertEquals("Unknown", errorCode(resolve(PaymentIntentModel(null))))
    }

    @Test
    fun paymentMethodResultsAndErrorsResolveThePromise() {
        val promise = ResultCallback()
        val method = PaymentMethodInfo()
        // Kind 3 wraps a bare ResultCallback, and results and errors resolve it in call order.
        MultiTypeHolder(promise, 3).onResult(method)
        MultiTypeHolder(promise, 3).onError(IllegalStateException("no network"))
        assertSame(method, ((promise.resolved[0] as ResultMap)["paymentMethod"] as ResultMap)["model"])
        assertEquals("no network", ((promise.resolved[1] as ResultMap)["error"] as ResultMap)["message"])

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PaymentFlowFragment(ResultCallback(), PluginContext(activity))
        activity.supportFragmentManager.beginTransaction().add(fragment, "launcher").commitNow()
        // Kind 22 wraps the fragment. An error resolves the fragment's callback with Failed and
        // removes the fragment.
        MultiTypeHolder(fragment, 22).onError(IllegalStateException("timeout"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Failed", errorCode(fragment.callback.resolved.single()))
        assertNull(activity.supportFragmentManager.findFragmentByTag("launcher"))
    }

    @Test
    fun sessionTokenIsParsedFromTheSessionsTokenJson() = runBlocking {
        // A fake repository that returns its session only for the client secret "secret". Any
        // other secret throws through the !!.
        fun repository(tokenJson: String?) = object : ConnectionsRepository {
            val session = ConnectionsRepository.Session(tokenJson)
            override suspend fun getSession(clientSecret: String) = session.takeIf { clientSecret == "secret" }!!
        }
        val linked = repository("{\"id\":\"btok_1\",\"type\":\"bank_account\"}")
        // The result is a pair of the fetched session, by identity, and the token parsed from its
        // JSON.
        val (session, token) = MultiTypeHolder(linked).resolveSessionToken("secret") as Pair<*, *>
        assertSame(linked.session, session)
        assertEquals("btok_1", (token as SessionToken).id)
        // A missing token JSON and an empty object both fail the same way.
        for (json in listOf(null, "{}")) {
            val e = assertThrows(IllegalArgumentException::class.java) {
                // runBlocking is needed because assertThrows takes a plain, non-suspending lambda.
                runBlocking { MultiTypeHolder(repository(json)).resolveSessionToken("secret") }
            }
            assertEquals("Could not extract Token from FinancialConnectionsSession.", e.message)
        }
    }
}
