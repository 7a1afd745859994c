/*
 * Checks runnables that answer plugin calls: ResultWrapper passing successes and errors on,
 * CorePlugin setting up, resetting and deleting apps, LinksPlugin looking up links, and proxies
 * sending messages through a Messenger. The Messenger records each channel name with its
 * arguments. Results come back through TaskCompletionSource tasks, which are read after the runs.
 * The app tests share the static registries AppInstance.apps, CorePlugin.customAuthDomain and
 * StoreManager.entries, so a name such as shop carries across calls.
 */
package app.bridge

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.webkit.WebView
import app.payments.JavaScriptChannelProxy
import app.payments.ProxyApi
import app.payments.ProxyRegistrar
import app.payments.WebViewClientProxy
import appcore.AppInstance
import appcore.AppOptions
import channels.Messenger
import com.google.android.gms.tasks.TaskCompletionSource
import coreplugin.CoreOptions
import coreplugin.CorePlugin
import coreplugin.InitializeResult
import linksimpl.LinkResolverImpl
import linksplugin.LinksPlugin
import mapscallback.MapsCallbacks
import mapsdata.TileCoordinates
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shared.TileRequest
import store.StoreManager
import support.TileProviderController
import java.lang.ref.WeakReference
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class PluginRunnablesTest {

    /** Tasks.await refuses the main thread, so the plugin's tasks run on a worker as the plugin runs them. */
    private fun onWorker(block: () -> Unit) = Executors.newSingleThreadExecutor().run {
        // get blocks until the block is done, and any failure from it is rethrown wrapped in
        // ExecutionException.
        submit(block).get()
        shutdown()
    }

    @Test
    fun resultsAnswerSuccessWithThePayloadAndErrorsWithCodeMessageAndDetails() {
        val answers = ArrayList<List<Any?>>()
        val wrapper = ResultWrapper(object : Be.l_2 {
            override fun success(result: Any?) { answers.add(listOf("success", result)) }
            override fun error(code: String?, message: String?, details: Any?) { answers.add(listOf(code, message, details)) }
            override fun notImplemented() {}
        })

        // Code 0 passes the payload on as a success.
        DispatchRunnable(0, wrapper, mapOf("id" to 1)).run()
        TaskRunnable(wrapper, "E1", "failed", 42, 0).run()
        // TaskRunnable with code 0 or 12 reports an error, keeping a null details value as null.
        TaskRunnable(wrapper, "E2", "other", null, 12).run()

        assertEquals(listOf(listOf("success", mapOf("id" to 1)), listOf("E1", "failed", 42), listOf("E2", "other", null)), answers)
    }

    @Test
    fun appSetUpInitializesChecksKeysResetsAndDeletes() {
        val context = RuntimeEnvironment.getApplication()
        val plugin = CorePlugin(context)
        val made = TaskCompletionSource<InitializeResult?>()
        val noKey = TaskCompletionSource<InitializeResult?>()
        val twice = TaskCompletionSource<InitializeResult?>()
        onWorker {
            // Key, application id, project id and auth domain give an app named shop.
            TaskRunnable(plugin, CoreOptions("key", "1:app", projectId = "p", authDomain = "auth.example"), "shop", made).run()
            // An empty key fails with a message and leaves no app under that name.
            TaskRunnable(plugin, CoreOptions("", "1:app"), "nokey", noKey).run()
            // Setting up shop a second time fails.
            TaskRunnable(plugin, CoreOptions("key", "1:app"), "shop", twice).run()
        }
        // AppOptions takes the application id before the key, the other way round from
        // CoreOptions.
        val options = AppOptions("1:app", "key", null, null, null, null, "p")
        assertEquals(InitializeResult("shop", options), made.task.result)
        // The auth domain is kept per app name.
        assertEquals("auth.example", CorePlugin.customAuthDomain["shop"])
        assertEquals("ApiKey must be set.", noKey.task.exception!!.message)
        assertFalse(AppInstance.apps.containsKey("nokey"))
        assertTrue(twice.task.exception is IllegalStateException)

        val store = StoreManager().apply { listeners["l"] = 1 }
        StoreManager.entries["shop"] = store
        val reset = TaskCompletionSource<Any?>()
        // Code 2 clears the store's listeners, drops the store from the shared entries and
        // completes the task.
        DispatchRunnable(2, store, reset).run()
        assertTrue(reset.task.isSuccessful && store.listeners.isEmpty() && StoreManager.entries.isEmpty())

        // Deleting drops the app; a second delete finds none and still completes.
        for (i in 1..2) {
            val deleted = TaskCompletionSource<Any?>()
            DispatchRunnable(3, "shop", deleted).run()
            assertTrue(deleted.task.isSuccessful)
            assertFalse(AppInstance.apps.containsKey("shop"))
        }
    }

    @Test
    fun linkLookupMapsAGivenUrlAndTheLaunchIntentOnlyOnce() {
        val launch = "https://shop.page.link/?link=https%3A%2F%2Fshop.example%2Foffer&amv=3&utm_source=news"
        // The activity is only built, not created; the plugin reaches it through a weak reference
        // and reads the launch link from its intent.
        val activity = Robolectric.buildActivity(Activity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(launch))).get()
        val plugin = LinksPlugin(WeakReference(activity))
        val resolver = LinkResolverImpl(null)
        val first = TaskCompletionSource<Any?>()
        val second = TaskCompletionSource<Any?>()
        val byUrl = TaskCompletionSource<Any?>()
        onWorker {
            TaskRunnable(plugin, null, resolver, first, 2).run()
            // The second lookup without a URL gets null, because the first one marked the intent
            // with the flutterfire-used-link extra.
            TaskRunnable(plugin, null, resolver, second, 2).run()
            // A given URL is mapped whether or not the launch link was used.
            TaskRunnable(plugin, "https://shop.page.link/?link=https%3A%2F%2Fshop.example%2Fcart", resolver, byUrl, 2).run()
        }

        val map = first.task.result as Map<*, *>
        assertEquals("https://shop.example/offer", map["link"])
        // Only utm_ parameters land in utmParameters, and amv=3 becomes the Android minimumVersion
        // 3.
        assertEquals(mapOf("utm_source" to "news"), map["utmParameters"])
        assertEquals(3, (map["android"] as Map<*, *>)["minimumVersion"])
        assertTrue(activity.intent.getBooleanExtra("flutterfire-used-link", false))
        assertNull(second.task.result)
        assertEquals("https://shop.example/cart", (byUrl.task.result as Map<*, *>)["link"])
    }

    @Test
    fun pageAndMapMessagesGoOutOnTheirChannels() {
        val messenger = Messenger()
        val api = ProxyApi(ProxyRegistrar(messenger, null))
        val client = WebViewClientProxy(api)
        val view = WebView(RuntimeEnvironment.getApplication())
        val dontResend = Message.obtain()
        val resend = Message.obtain()
        val channelProxy = JavaScriptChannelProxy(api)
        // The suffix .map1 ends up at the end of the channel name, as the handler key and the
        // expected channel show.
        val controller = TileProviderController(MapsCallbacks(messenger, ".map1"), "overlay")
        val point = TileCoordinates()
        var tileAsked: Any? = null
        // The handler records the arguments it is called with and replies with an empty list.
        messenger.handlers["dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.getTileOverlayTile.map1"] = { tileAsked = it; listOf<Any?>() }

        TaskRunnable(client, view, dontResend, resend, 3).run()
        DispatchRunnable(14, channelProxy, "hello").run()
        // The tile request goes out with the overlay id, the point and the 4 as a Long.
        DispatchRunnable(11, TileRequest(controller, 4), point).run()

        val p = "dev.flutter.pigeon."
        assertEquals(listOf(
            p + "webview_flutter_android.WebViewClient.onFormResubmission" to listOf(client, view, dontResend, resend),
            p + "webview_flutter_android.JavaScriptChannel.postMessage" to listOf(channelProxy, "hello"),
            p + "google_maps_flutter_android.MapsCallbackApi.getTileOverlayTile.map1" to listOf("overlay", point, 4L)
        ), messenger.sent)
        // The tile call is both recorded as sent and answered by the handler.
        assertEquals(listOf("overlay", point, 4L), tileAsked)
    }
}
