/*
 * Exercises ResultState through its many constructors, each of which sets it up for a different
 * role: Flutter-style method handlers for payments, authorization, audio players and device info,
 * two upload callbacks, a transport event logger, a locale-list delegate and a Dart callback
 * description. The payment and authorization handlers register themselves on a Ce.f_2 messenger
 * and are driven with messenger.send. The audio and device-info handlers are driven through the
 * call helper, and the other roles through their own methods. Replies are checked as the answers
 * list recorded on each reply, whose inner lists start with "success", "error" or
 * "notImplemented". Tests that change global state, such as the default locale list or a local
 * HTTP server, undo it in finally blocks.
 */
package app.bridge3

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.FeatureInfo
import android.os.LocaleList
import android.os.Looper
import android.provider.Settings
import android.util.Base64
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.EventInternal
import com.sun.net.httpserver.HttpServer
import io.flutter.view.FlutterCallbackInformation
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowPausedAsyncTask
import v7.C_2
import v7.G1_2
import v7.H1_2
import v7.O0_2
import v7.T0_2
import v7.T_2
import v7.W_2
import v7.i1_2
import v7.o0_2
import v7.x1_2

@RunWith(RobolectricTestRunner::class)
class ResultStateTest {
    /**
     * The Robolectric application is the Context for handlers that only need one, and its resolver
     * and managers are the ones the device-info test configures.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Builds a fresh Reply for each call and hands it to onMethodCall, then returns the reply so
     * its recorded answers can be compared; arguments default to null for methods that take none.
     */
    private fun call(handler: ResultState, method: String, arguments: Map<String, Any?>? = null) =
        Ce.f_2.Reply().also { handler.onMethodCall(Ce.o_2(method, arguments), it) }

    @Test
    fun paymentPluginAnswersDeviceIdEncryptionAndUnknownCalls() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        val messenger = Ce.f_2()
        // The constructor registers a handler on the messenger, and the test reads back the single
        // channel name instead of hard-coding it; single() fails if more than one handler is
        // registered.
        ResultState(messenger, activity)
        val channel = messenger.handlers.keys.single()

        // The device id is the stored ANDROID_ID behind the androidsdk_ prefix, so "a1b2c3" gives
        // "androidsdk_a1b2c3".
        assertEquals(listOf(listOf("success", "androidsdk_a1b2c3")), messenger.send(channel, "getDeviceId").answers)
        val first = messenger.send(channel, "getEncryptedData", mapOf("stringData" to "4111 1111")).answers.single()[1] as String
        val second = messenger.send(channel, "getEncryptedData", mapOf("stringData" to "4111 1111")).answers.single()[1] as String
        // The answer must be single-line Base64 that decodes to 64 bytes, and encrypting the same
        // input twice must give different strings, so a deterministic output would fail the last
        // of these three checks.
        assertEquals(64, Base64.decode(first, Base64.NO_WRAP).size)
        assertFalse(first.contains("\n"))
        assertNotEquals(first, second)
        // Longer than the key takes (53 bytes): answered with an error.
        assertEquals(listOf("error", "encryption_failed"), messenger.send(channel, "getEncryptedData", mapOf("stringData" to "4".repeat(54))).answers.single().take(2))
        // A method this handler does not know gets notImplemented rather than an error.
        assertEquals(listOf(listOf("notImplemented")), messenger.send(channel, "getCardType").answers)
    }

    @Test
    fun authorizationAnswersThePendingResultWithTheLoadedPage() {
        // Port 0 lets the OS choose a free port, which is read back from server.address.port when
        // the URLs are built.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/auth") { exchange ->
            val body = "{\"status\":\"success\"}".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // AsyncTask background work runs inline during send, while the result is still
            // delivered through the paused main looper, which is why the first call has no answer
            // until the looper is idled.
            ShadowPausedAsyncTask.overrideExecutor(Executor { it.run() })
            val messenger = Ce.f_2()
            ResultState(messenger, Robolectric.buildActivity(Activity::class.java).setup().get())
            val channel = messenger.handlers.keys.single()
            val url = mapOf("authUrl" to "http://127.0.0.1:${server.address.port}/auth")

            val first = messenger.send(channel, "getAuthorization", url)
            val second = messenger.send(channel, "getAuthorization", url)
            // The second request is refused while the first is pending; the first then gets the page.
            assertEquals(listOf(listOf("error", "pending_authorization", "Authentication is already pending", null)), second.answers)
            assertTrue(first.answers.isEmpty())
            shadowOf(Looper.getMainLooper()).idle()
            // Idling the main looper delivers the fetched body, unchanged, as the success value of
            // the first call.
            assertEquals(listOf(listOf("success", "{\"status\":\"success\"}")), first.answers)

            // No context is registered for /none, so the server answers 404 and the handler
            // replies with the authorization_failed error code.
            val missing = messenger.send(channel, "getAuthorization", mapOf("authUrl" to "http://127.0.0.1:${server.address.port}/none"))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("authorization_failed", missing.answers.single()[1])
        } finally {
            // Stopping with delay 0 closes the server at once, even when an assertion above has
            // failed.
            server.stop(0)
        }
    }

    @Test
    fun audioPluginCreatesAndDisposesPlayersById() {
        val handler = ResultState(context, Ce.f_2())
        @Suppress("UNCHECKED_CAST")
        val players = handler.tertiary as HashMap<String, la.b_2>

        assertEquals(listOf(listOf("success", null)), call(handler, "init", mapOf("id" to "p1", "androidOffloadSchedulingEnabled" to true)).answers)
        val p1 = players.getValue("p1")
        assertEquals(true, p1.offloadSchedulingEnabled)
        // A second init with an existing id is rejected with an error naming that id, and the
        // original player stays in the map.
        assertEquals(listOf(listOf("error", "Platform player p1 already exists", null, null)), call(handler, "init", mapOf("id" to "p1")).answers)
        assertSame(p1, players["p1"])
        call(handler, "init", mapOf("id" to "p2"))
        call(handler, "init", mapOf("id" to "p3"))

        // Disposing answers success with an empty map, marks the player disposed and removes only
        // its id, leaving p2 and p3 in place.
        assertEquals(listOf(listOf("success", HashMap<String, Any?>())), call(handler, "disposePlayer", mapOf("id" to "p1")).answers)
        assertTrue(p1.disposed)
        assertEquals(setOf("p2", "p3"), players.keys)
        val p2 = players.getValue("p2")
        assertEquals(listOf(listOf("success", HashMap<String, Any?>())), call(handler, "disposeAllPlayers").answers)
        assertTrue(p2.disposed)
        assertTrue(players.isEmpty())
        // load is not handled by this handler, so it answers notImplemented.
        assertEquals(listOf(listOf("notImplemented")), call(handler, "load").answers)

        call(handler, "init", mapOf("id" to "p4"))
        val p4 = players.getValue("p4")
        // clearPlayers disposes and removes every remaining player without going through a method
        // call.
        handler.clearPlayers()
        assertTrue(p4.disposed)
        assertTrue(players.isEmpty())
    }

    @Test
    fun deviceInfoReportsTheDeviceAndTellsEmulatorsApart() {
        val resolver = context.contentResolver
        val packageManager = context.packageManager
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        Settings.Global.putString(resolver, "device_name", "Test phone")
        shadowOf(packageManager).addSystemAvailableFeature(FeatureInfo().apply { name = "android.hardware.camera" })
        // This feature has only a GL ES version and no name, and it must be left out of
        // systemFeatures, which lists only the named camera feature.
        shadowOf(packageManager).addSystemAvailableFeature(FeatureInfo().apply { reqGlEsVersion = 0x30000 })
        shadowOf(activityManager).setIsLowRamDevice(true)
        ShadowBuild.setSerial("SER123")
        ShadowBuild.setModel("Phone 9")
        val handler = ResultState(packageManager, activityManager, 3, resolver)

        @Suppress("UNCHECKED_CAST")
        val info = call(handler, "getDeviceInfo").answers.single()[1] as Map<String, Any?>
        assertEquals("Phone 9", info["model"])
        assertEquals("Test phone", info["name"])
        // Before any emulator marker is set, the device reports as physical, with the name taken
        // from the global device_name setting.
        assertEquals(true, info["isPhysicalDevice"])
        assertEquals(listOf("android.hardware.camera"), info["systemFeatures"])
        assertEquals(true, info["isLowRamDevice"])
        assertEquals("SER123", info["serialNumber"])
        assertEquals(35, (info["version"] as Map<*, *>)["sdkInt"])

        // Hardware "ranchu" on its own is enough to report an emulator.
        ShadowBuild.setHardware("ranchu")
        assertEquals(false, (call(handler, "getDeviceInfo").answers.single()[1] as Map<*, *>)["isPhysicalDevice"])
        // Hardware is set back to a non-emulator value, so only the generic fingerprint can
        // account for the false result that follows.
        ShadowBuild.setHardware("qcom")
        ShadowBuild.setFingerprint("generic/sdk_phone/x")
        assertEquals(false, (call(handler, "getDeviceInfo").answers.single()[1] as Map<*, *>)["isPhysicalDevice"])
        assertEquals(listOf(listOf("notImplemented")), call(handler, "getAndroidId").answers)
    }

    @Test
    fun sgtmUploadCallbackWritesTheStatusAndWakesTheWaiter() {
        val store = i1_2()
        val logger = T_2()
        val uploader = O0_2(o0_2(logger, store))
        // 503 is in this comma-separated list and 500 is not; the two replies below map to BACKOFF
        // and FAILURE respectively.
        C_2.u.value = "429,503,"
        val status = AtomicReference<T0_2?>()
        // The waiter blocks on the status object's monitor until a value appears, so it can only
        // finish if the callback sets the status and notifies while holding that monitor.
        val waiter = Thread {
            synchronized(status) {
                while (status.get() == null) (status as Object).wait()
            }
        }
        waiter.start()

        // A 304 reply counts as SUCCESS, and the row written carries that status's a value
        // together with the 7 and 99 passed in x1_2.
        ResultState(uploader, status, 9, x1_2(7, 99)).a(304, null, null)
        // The join is bounded, so a missing notify fails the isAlive check instead of hanging the
        // test run.
        waiter.join(5000)
        assertFalse(waiter.isAlive)
        assertEquals(T0_2.SUCCESS, status.get())
        val written = store.connection.written.single()
        assertEquals(listOf(T0_2.SUCCESS.a, 7L, 99L), listOf(written.a, written.b, written.c))

        val callback = ResultState(uploader, status, 9, x1_2(8, 0))
        callback.a(503, null, null)
        assertEquals(T0_2.BACKOFF, status.get())
        callback.a(500, null, null)
        assertEquals(T0_2.FAILURE, status.get())
        // A transport exception yields FAILURE even when the code is 200.
        callback.a(200, IOException("reset"), null)
        assertEquals(T0_2.FAILURE, status.get())
        // Every reply writes one row, so the written codes trace SUCCESS, BACKOFF, FAILURE,
        // FAILURE as 1, 3, 2, 2.
        assertEquals(listOf(1, 3, 2, 2), store.connection.written.map { it.a })
    }

    @Test
    fun batchUploadCallbackDeletesAndUploadsMoreOrRetries() {
        val store = i1_2()
        store.rows.putAll(mapOf(1L to "app", 2L to "app", 3L to "other"))
        val logger = T_2()
        val service = G1_2(store, W_2(true), logger)

        // A 200 reply deletes row 1, asks the service for another upload of "app", clears Q and
        // counts one finished upload.
        ResultState(service, "app", H1_2(1)).b(null, 200, null, null, null)
        assertEquals(setOf(2L, 3L), store.rows.keys)
        assertEquals(listOf("app"), service.uploadsAsked)
        assertFalse(service.Q)
        assertEquals(1, service.finished)

        // A 204 reply asks for no further upload but still counts as settled.
        ResultState(service, "app", H1_2(2)).b(null, 204, null, null, null)
        assertEquals(listOf("app"), service.uploadsAsked)
        assertEquals(1, service.settled)

        service.Q = true
        // With Q set, a 304 reply carrying a 40-byte error body keeps row 3 and marks it for
        // retry; by this point row 2 is gone as well.
        ResultState(service, "other", H1_2(3)).b(null, 304, null, "e".repeat(40).toByteArray(), null)
        assertEquals(setOf(3L), store.rows.keys)
        assertEquals(listOf(3L), store.retried)
        // The logged error is the body cut to its first 32 characters.
        assertEquals(listOf("Network upload failed. Will retry later. appId, status, error", "other", 304, "e".repeat(32)), logger.l.entries.single())
        assertEquals(2, service.settled)
        // Q is cleared again after the retry path, and the finished count reaches 3.
        assertFalse(service.Q)
        assertEquals(3, service.finished)
    }

    @Test
    fun clientEventIsEncodedAndHandedToTheTransport() {
        val scheduler = E6.a_2(Executor { it.run() })
        // The clocks are fixed at 1000 and 20 and the scheduler runs work inline while recording
        // each context and event pair, so the event can be compared exactly.
        val runtime = z6.p_2({ 1_000L }, { 20L }, scheduler)
        val destination = z6.i_2("fcm-backend", byteArrayOf(1, 2), Priority.VERY_LOW)
        val encoding = Encoding.of("proto")
        val logger = ResultState(destination, encoding, { it.toString().toByteArray() }, runtime)

        logger.logEvent(w6.a_2("client-event"))
        val (sentContext, sent) = scheduler.scheduled.single()
        assertEquals("fcm-backend", sentContext.a)
        assertArrayEquals(byteArrayOf(1, 2), sentContext.b)
        // The destination asks for VERY_LOW, but the event is sent at DEFAULT, so the logger
        // replaces the destination's priority.
        assertEquals(Priority.DEFAULT, sentContext.c)
        val event = sent as EventInternal
        assertEquals("FCM_CLIENT_EVENT_LOGGING", event.transportName)
        assertEquals(listOf(1_000L, 20L), listOf(event.eventMillis, event.uptimeMillis))
        // The expected payload is the same string written through e9.q_2.a.E, paired with the
        // logger's encoding.
        val expected = ByteArrayOutputStream().also { e9.q_2.a.E(it, "client-event") }.toByteArray()
        assertEquals(EncodedPayload(encoding, expected), event.encodedPayload)
    }

    @Test
    fun localeListIsRebuiltOnlyWhenTheDefaultListChanges() {
        val original = LocaleList.getDefault()
        try {
            // The same list instance comes back while LocaleList.getDefault() is unchanged, and a
            // new one is built once the default differs.
            val delegate = ResultState(7)
            LocaleList.setDefault(LocaleList(Locale.US, Locale.FRANCE))
            val first = delegate.getLocaleList()
            assertEquals(listOf("en-US", "fr-FR"), first.map { it.toLanguageTag() })
            assertSame(first, delegate.getLocaleList())

            LocaleList.setDefault(LocaleList(Locale.GERMANY))
            val changed = delegate.getLocaleList()
            assertNotSame(first, changed)
            assertEquals(listOf("de-DE"), changed.map { it.toLanguageTag() })
        } finally {
            // Restores the process-wide default so later tests see the original locales.
            LocaleList.setDefault(original)
        }
    }

    @Test
    fun dartCallbackDescribesItsBundleAndFunction() {
        val callback = ResultState(null, "flutter_assets", 8, FlutterCallbackInformation("dispatch", "package:app/main.dart"))
        // toString gives the bundle path, then the callback's library path, then its function
        // name.
        assertEquals("DartCallback( bundle path: flutter_assets, library path: package:app/main.dart, function: dispatch )", callback.toString())
    }
}
