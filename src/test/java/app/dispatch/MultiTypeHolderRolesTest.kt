/*
 * Exercises the roles a MultiTypeHolder takes on, depending on the arguments it is built with: a
 * ContentInfo builder, a spring curve source, an audio attributes converter, a big-endian stream
 * reader, a menu callback, a typeface callback, profile install diagnostics, a video event sink,
 * an audio sink error reporter and a provider. Each test builds the holder around a real framework
 * object or around a small subclass that records calls. It drives one role and then checks what
 * reached that object, the Robolectric shadow log, or an ordered broadcast's result code. Tests
 * that count log lines clear ShadowLog first, so only their own calls are counted.
 */
package app.dispatch

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.ContentInfo
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ContextThemeWrapper
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.compose.animation.core.FloatSpringSpec
import androidx.core.view.MenuProvider
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller
import audio.AudioEventDispatcher
import audio.AudioEventTask
import audio.AudioRenderer
import events.ManageEvent
import imageio.EndOfStreamException
import menus.MenuClickAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import services.ServiceApi
import textlayout.TextLayoutHelper
import toolbars.ToolbarMenuListener
import java.io.ByteArrayInputStream
import java.io.FilterInputStream
import java.io.IOException
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class MultiTypeHolderRolesTest {
    /**
     * The Robolectric application, which the profile install test uses to register its receiver
     * and send the ordered broadcast.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Records every item that reaches the activity's options menu handler, so the menu test can
     * tell whether a click travelled from the toolbar through the window to the activity.
     */
    class MenuActivity : Activity() {
        val selected = mutableListOf<MenuItem>()
        // Returns the result of add, which is always true for a MutableList, so the activity
        // reports each item as handled.
        override fun onOptionsItemSelected(item: MenuItem) = selected.add(item)
    }

    @Test
    fun contentInfoBuilderBuildsThePlatformContent() {
        val clip = ClipData.newPlainText("label", "text")
        // The clip and source go to the constructor, and the bundle, link and flag are set on the
        // builder before build.
        val builder = MultiTypeHolder(clip, ContentInfo.SOURCE_CLIPBOARD)
        val uri = Uri.parse("https://example.com/pay")
        builder.a(Bundle().apply { putString("k", "v") })
        builder.setLinkUri(uri)
        builder.f(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT)
        // The built ContentInfo must carry every value back unchanged, and the clip must be the
        // same instance rather than a copy.
        val info = builder.build().content.info
        assertSame(clip, info.clip)
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, info.source)
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info.flags)
        assertEquals(uri, info.linkUri)
        assertEquals("v", info.extras!!.getString("k"))
    }

    @Test
    fun springCurveIsTheSameSpringForEveryIndex() {
        // Built from a damping ratio of 0.5 and a stiffness of 200.
        val curves = MultiTypeHolder(0.5f, 200f)
        val spring = curves.get(0) as FloatSpringSpec
        // Index 3 must return the very spec returned for index 0, so one spring is shared by every
        // index rather than built per call.
        assertSame(spring, curves.get(3))
        assertEquals(listOf(0.5f, 200f), listOf(spring.dampingRatio, spring.stiffness))
    }

    @Test
    fun audioAttributesAreBuiltFromTheAudioSettings() {
        val settings = AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .setFlags(C.FLAG_AUDIBILITY_ENFORCED).setUsage(C.USAGE_ALARM).build()
        // target holds the platform android.media.AudioAttributes converted from the media3
        // settings.
        val attributes = MultiTypeHolder(settings).target as android.media.AudioAttributes
        assertEquals(C.USAGE_ALARM, attributes.usage)
        assertEquals(C.AUDIO_CONTENT_TYPE_MUSIC, attributes.contentType)
        // Only the enforced bit is compared, so the test passes whatever other flag bits the
        // platform adds.
        assertEquals(C.FLAG_AUDIBILITY_ENFORCED, attributes.flags and C.FLAG_AUDIBILITY_ENFORCED)
        // The settings set no capture policy, so this is the policy the conversion is expected to
        // produce by default.
        assertEquals(android.media.AudioAttributes.ALLOW_CAPTURE_BY_ALL, attributes.allowedCapturePolicy)
    }

    @Test
    fun streamReaderReadsBigEndianAndSkipsPastStalls() {
        // Trace: 0x12 then 0x34 read big-endian give 0x1234 (4660). 0xFF read unsigned gives 255,
        // not -1. Of the four bytes left, skip(2) takes two, skip(-1) takes none and skip(10) can
        // take only the last two. A further read then has nothing left and must throw
        // EndOfStreamException.
        val reader = MultiTypeHolder(ByteArrayInputStream(byteArrayOf(0x12, 0x34, 0xFF.toByte(), 1, 2, 3, 4)), 0)
        assertEquals(0x1234, reader.readUInt16())
        assertEquals(255.toShort(), reader.readUInt8())
        assertEquals(2L, reader.skip(2))
        assertEquals(0L, reader.skip(-1))
        assertEquals(2L, reader.skip(10))
        assertThrows(EndOfStreamException::class.java) { reader.readUInt8() }
        // A stream whose skip always reports 0 bytes. The reader is still expected to advance two
        // bytes, so the following read must return 3, the third byte.
        val stalled = object : FilterInputStream(ByteArrayInputStream(byteArrayOf(1, 2, 3))) {
            override fun skip(n: Long) = 0L
        }
        val probing = MultiTypeHolder(stalled, 0)
        assertEquals(2L, probing.skip(2))
        assertEquals(3.toShort(), probing.readUInt8())
    }

    @Test
    fun menuCallbackHandsItemsToTheToolbarThenItsWindowAndModeChangesOn() {
        // setup drives the activity to resumed, so it has a window for ManageEvent to wrap.
        val activity = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        val themed = ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat)
        val toolbar = Toolbar(themed)
        val menuView = ActionMenuView(themed)
        // Clicks on the menu view are handed to the toolbar's own listener.
        menuView.setOnMenuItemClickListener(ToolbarMenuListener(toolbar))
        val menu = MenuBuilder(themed)
        val item = menu.add("Pay")
        val callback = MultiTypeHolder(menuView, 1)
        // The toolbar has no item click listener yet, so the item is not handled and false comes
        // back.
        assertFalse(callback.onItemSelected(menu, item))
        // A menu view with no click listener at all also gives false.
        assertFalse(MultiTypeHolder(ActionMenuView(themed), 1).onItemSelected(menu, item))
        toolbar.setOnMenuItemClickListener(MenuClickAdapter(ManageEvent(activity.window)))
        // With the toolbar listener routed to the window, the item reaches MenuActivity and
        // onItemSelected returns true.
        assertTrue(callback.onItemSelected(menu, item))
        assertEquals(listOf(item), activity.selected)
        // A provider that claims every item. The call still returns true, but the activity's list
        // stays at one entry, so the provider must be asked before the toolbar's listener.
        toolbar.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}
            override fun onMenuItemSelected(menuItem: MenuItem) = true
        })
        assertTrue(callback.onItemSelected(menu, item))
        assertEquals(1, activity.selected.size)

        val modes = mutableListOf<MenuBuilder>()
        // The presenter callback is null, because only the menu callback matters here.
        menuView.setMenuCallbacks(null, object : MenuBuilder.Callback {
            override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem) = false
            override fun onMenuModeChange(menu: MenuBuilder) { modes += menu }
        })
        // onModeChange must pass the same menu on to the menu view's MenuBuilder.Callback, exactly
        // once.
        callback.onModeChange(menu)
        assertEquals(listOf(menu), modes)
    }

    @Test
    fun typefaceCallbackRecalculatesOnlyWhenTheTypefaceChanged() {
        var recalculations = 0
        // Counts recalculations instead of laying out text.
        val callback = MultiTypeHolder(object : TextLayoutHelper() {
            override fun recalculate(force: Boolean) { recalculations++ }
        }, 0)
        callback.onTypefaceRetrieved(Typeface.MONOSPACE)
        callback.onTypefaceRetrieved(Typeface.MONOSPACE)
        // The second MONOSPACE is the same typeface as before and must not recalculate. SERIF is a
        // change, which makes two recalculations in all.
        callback.onTypefaceRetrieved(Typeface.SERIF)
        assertEquals(2, recalculations)
    }

    @Test
    fun profileInstallDiagnosticsLogAndSetTheReceiversResult() {
        ShadowLog.clear()
        val failure = IOException("disk")
        val receiver = object : ProfileInstallReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                // Built inside onReceive, while the ordered broadcast is live, so the holder can
                // set this receiver's result code.
                val diagnostics = MultiTypeHolder(this, 0)
                diagnostics.onInstallResult(ProfileInstaller.RESULT_IO_EXCEPTION, failure)
                // This second result replaces the first, so the final code is
                // RESULT_ALREADY_INSTALLED.
                diagnostics.onInstallResult(ProfileInstaller.RESULT_ALREADY_INSTALLED, null)
                diagnostics.onCompressedProfile()
            }
        }
        // Runtime-registered receivers are given an explicit export flag, and this one is not
        // exported.
        context.registerReceiver(receiver, IntentFilter("install"), Context.RECEIVER_NOT_EXPORTED)
        var result = 0
        // The anonymous receiver runs last and copies the result code left by the profile
        // receiver. The initial code is 0.
        context.sendOrderedBroadcast(Intent("install"), null, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) { result = resultCode }
        }, null, 0, null, null)
        // Broadcasts are delivered on the main looper, so nothing runs until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ProfileInstaller.RESULT_ALREADY_INSTALLED, result)
        val logs = ShadowLog.getLogsForTag("ProfileInstaller")
        assertEquals(listOf("RESULT_IO_EXCEPTION", "RESULT_ALREADY_INSTALLED", "DIAGNOSTIC_PROFILE_IS_COMPRESSED"), logs.map { it.msg })
        // The IO failure logs at error level with its throwable attached, and the other two
        // messages log at debug.
        assertEquals(listOf(Log.ERROR, Log.DEBUG, Log.DEBUG), logs.map { it.type })
        assertSame(failure, logs[0].throwable)
    }

    @Test
    fun videoPlayerInitializedEventGoesToTheSink() {
        val events = mutableListOf<Any?>()
        val sink = MultiTypeHolder(object : EventSink {
            override fun success(event: Any?) { events += event }
        }, 0)
        // Width 640, height 480, duration 1000 ms and rotation 0.
        sink.reportInitialized(640, 480, 1000L, 0)
        sink.reportInitialized(640, 480, 1000L, 90)
        val initialized = mapOf("event" to "initialized", "width" to 640, "height" to 480, "duration" to 1000L)
        // A rotation of 0 is left out of the event map, while 90 is added under
        // rotationCorrection.
        assertEquals(listOf(initialized, initialized + ("rotationCorrection" to 90)), events)
    }

    @Test
    fun audioSinkErrorIsLoggedAndPostedWhenThereIsAHandler() {
        ShadowLog.clear()
        val posted = mutableListOf<Runnable>()
        val handler = object : Handler(Looper.getMainLooper()) {
            // Handler.post ends in sendMessageAtTime, so capturing msg.callback collects each
            // posted task without queuing it.
            override fun sendMessageAtTime(msg: Message, uptimeMillis: Long) = posted.add(msg.callback)
        }
        val error = Exception("sink")
        MultiTypeHolder(AudioRenderer(AudioEventDispatcher(handler)), 0).reportAudioSinkError(error)
        // With no handler the error is still logged but nothing can be posted, which gives two
        // error logs and one posted task.
        MultiTypeHolder(AudioRenderer(AudioEventDispatcher(null)), 0).reportAudioSinkError(error)
        val task = posted.single() as AudioEventTask
        // The posted task carries the error and kind 4.
        assertEquals(error to 4, task.payload to task.kind)
        assertEquals(2, ShadowLog.getLogsForTag("MediaCodecAudioRenderer").count { it.type == Log.ERROR })
    }

    @Test
    fun providerRoleProvidesTheServiceApi() {
        val api = object : ServiceApi {}
        // provide must hand back the same instance the Provider returns, not a copy.
        assertSame(api, MultiTypeHolder(Provider { api }, 0).provide())
    }
}
