/*
 * Tests the ServiceLocator entry points that need a started SDK: config sync against a local
 * gateway server, the initialisation guard, environment and enum lookups, UPI app listing and app
 * communication. start sets the shared ObjectFactory context, builds a factory from LaunchParams
 * and registers it with the core locator. Tests call it before the code under test. events reads
 * the buffered analytics events back from preferences as one string.
 */
package app.sdk.setup

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import appcomm.AppCommRequest
import core.ObjectFactory
import environment.MerchantSdkEnv
import gateway.GatewayServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import payments.PaymentMethodType
import payments.PaymentOptionGroup
import sdk.bridge.EventManager
import storage.ConfigStore
import storage.EventStore
import upi.NotInitializedException
import upi.UpiApp
import java.net.ConnectException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import core.ServiceLocator as SdkCore

/** Launch params whose merchant id key is any key ending in ".MerchantId". */
class LaunchParams(private val merchantId: String?, vararg pairs: Pair<String, Any?>) : HashMap<String, Any?>(mapOf(*pairs)) {
    /**
     * Any other key falls through to the map built from pairs. With a null merchant id, every key
     * ending in .MerchantId reads as null.
     */
    override fun get(key: String): Any? = if (key.endsWith(".MerchantId")) merchantId else super.get(key)
}

@RunWith(RobolectricTestRunner::class)
class ServiceLocatorTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    private fun start(merchantId: String? = null, vararg params: Pair<String, Any?>): ObjectFactory {
        ObjectFactory.context = context
        return ObjectFactory(LaunchParams(merchantId, *params)).also { SdkCore.init(it) }
    }

    /**
     * Empty when nothing is buffered. Tests check it by substring only.
     */
    private fun events() = EventStore().getPreferences().getString(EventManager.BUFFER_KEY, "")!!

    @Test
    fun syncConfigStoresTheMerchantsConfig() {
        // Port 0 lets the server pick a free port, and use closes the server at the end.
        GatewayServer(0).use { server ->
            start("M12345", "baseUrl" to server.baseUrl(), "merchantSdkEnv" to MerchantSdkEnv.STAGE)
            // Taken before the sync, so the expiry must be at least this time plus the 360000 ms
            // validity.
            val before = System.currentTimeMillis()
            runBlocking { ServiceLocator.syncConfig() }
            val prefs = ConfigStore().getPreferences()
            assertTrue(prefs.getBoolean("event_batching_enabled", false))
            assertTrue(prefs.getBoolean("event_batching_event_ingestion_enabled", false))
            assertEquals(6000L, prefs.getLong("event_batching_timeout_ms", 0))
            assertEquals(600L, prefs.getLong("event_batching_delay_ms", 0))
            assertEquals(6, prefs.getInt("event_batching_batch_size_int", 0))
            assertEquals(6144L, prefs.getLong("event_local_event_size_limit", 0))
            assertEquals(360_000L, prefs.getLong("sdk_config_valid_for_ms", 0))
            assertTrue(prefs.getLong("sdk_config_valid_till_ms", 0) >= before + 360_000L)
            assertTrue(prefs.getBoolean("payment_options_is_enabled", false))
            assertEquals(3000L, prefs.getLong("payment_options_api_timeout", 0))
            assertTrue(events().contains("SDK_SYNC_CONFIG_SUCCESS"))
        }
    }

    @Test
    fun syncConfigLogsAndSwallowsFailures() {
        // The server is closed before its URL is used, so the sync meets a refused connection.
        val gone = GatewayServer(0).use { it.baseUrl() }
        start("M1", "baseUrl" to gone)
        runBlocking { ServiceLocator.syncConfig() }
        // runBlocking returned normally, so the ConnectException was logged, not thrown.
        assertTrue(ShadowLog.getLogs().any { it.throwable is ConnectException })
        GatewayServer(0).use { server ->
            start("m-1", "baseUrl" to server.baseUrl())
            runBlocking { ServiceLocator.syncConfig() }
            assertTrue(events().contains("SDK_SYNC_CONFIG_FAILED"))
            assertTrue(events().contains("\"responseCode\":400"))
            assertFalse(ConfigStore().getPreferences().contains("sdk_config_valid_for_ms"))
        }
        // With no factory, the sync logs NotInitializedException instead of throwing it.
        ServiceLocator.objectFactory = null
        runBlocking { ServiceLocator.syncConfig() }
        assertTrue(ShadowLog.getLogs().any { it.throwable is NotInitializedException })
    }

    @Test
    fun requireObjectFactoryThrowsUntilTheSdkIsInitialized() {
        // The factory lives on ServiceLocator across tests, so it is cleared first.
        ServiceLocator.objectFactory = null
        assertThrows(NotInitializedException::class.java) { ServiceLocator.requireObjectFactory() }
        val factory = start()
        assertSame(factory, ServiceLocator.requireObjectFactory())
    }

    @Test
    fun environmentFunctionsReadTheLaunchParams() {
        val factory = start()
        // With no merchantSdkEnv in the params, the environment is RELEASE.
        assertEquals(MerchantSdkEnv.RELEASE, ServiceLocator.getMerchantSdkEnv(factory))
        assertFalse(ServiceLocator.isStageEnvironment(factory))
        // STAGE_SIM counts as stage, and SANDBOX does not.
        assertTrue(ServiceLocator.isStageEnvironment(start(null, "merchantSdkEnv" to MerchantSdkEnv.STAGE_SIM)))
        assertFalse(ServiceLocator.isStageEnvironment(start(null, "merchantSdkEnv" to MerchantSdkEnv.SANDBOX)))
        // The lookups match by name and give null for an unknown name. UPI_QR maps to the UPI
        // group.
        assertEquals(PaymentMethodType.CARD, ServiceLocator.findPaymentMethodType("CARD"))
        assertNull(ServiceLocator.findPaymentMethodType("CASH"))
        assertEquals(PaymentOptionGroup.UPI, ServiceLocator.findPaymentOptionGroup("UPI_QR"))
        assertNull(ServiceLocator.findPaymentOptionGroup("CASH"))
    }

    @Test
    fun getUpiAppsListsTheAppsThatTakeThePaymentUri() {
        // Apps registered for the upi scheme are listed with package, label and version, and the
        // https app is left out.
        install("a.pay", "A Pay", 3, "upi")
        install("b.pay", "B Pay", 7, "upi")
        install("c.web", "C Web", 1, "https")
        val apps = ServiceLocator.getUpiApps(start())
        assertEquals(setOf(UpiApp("a.pay", "A Pay", 3), UpiApp("b.pay", "B Pay", 7)), apps.toSet())
        // The size check catches duplicates that toSet would hide.
        assertEquals(2, apps.size)
    }

    @Test
    fun startAppCommunicationLogsAndHandsTheRequestOn() {
        val factory = start(null, "appPackageName" to "a.pay")
        val answer = LinkedBlockingQueue<Any?>()
        ServiceLocator.startAppCommunication(factory, AppCommRequest("{\"amount\":100}")) { answer.put(it) }
        // The answer arrives on another thread, so poll waits up to 10 seconds for it.
        assertTrue(answer.poll(10, TimeUnit.SECONDS).toString().contains("PACKAGE_SIGNATURE_MISMATCHED"))
        // The start event includes the amount from the request body.
        assertTrue(events().contains("APP_COMM_STARTED") && events().contains("amount"))
        var called = false
        // A null factory answers the callback with null and records NULL_OBJECT_FACTORY.
        ServiceLocator.startAppCommunication(null, AppCommRequest("{}")) { called = it == null }
        assertTrue(called)
        assertTrue(events().contains("NULL_OBJECT_FACTORY"))
    }

    /**
     * Registers a package with a label and version, plus an activity that handles ACTION_VIEW for
     * the scheme, so intent queries for that scheme find it.
     */
    private fun install(pkg: String, label: String, version: Long, scheme: String) {
        val packageManager = shadowOf(context.packageManager)
        packageManager.installPackage(PackageInfo().apply {
            packageName = pkg
            longVersionCode = version
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        })
        val activity = ComponentName(pkg, "$pkg.PayActivity")
        packageManager.addActivityIfNotPresent(activity)
        packageManager.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme(scheme) })
    }
}
