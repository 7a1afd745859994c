/*
 * Each test builds MultiTypeCallback from a target and an integer kind, then calls the one method
 * the matching library would call, such as Task.then, onComplete, an insets listener or a Player
 * listener callback. The kind decides what the callback does with its target. Across these tests
 * it resolves registration responses, constructs objects, commits keyboard content, merges insets,
 * scores codecs, consumes captions, forwards player events and finishes task work. Assertions look
 * at return values, or at what changes on the target and the fakes it holds.
 */
package app.callback2

import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.DataReader
import androidx.media3.common.Format
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import androidx.media3.extractor.TrackOutput
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.search.SearchBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** The library roles, each run as its library caller would. */
@RunWith(RobolectricTestRunner::class)
class MultiTypeCallbackRolesTest {
    /**
     * The AppCompat-themed wrapper gives the views created below a theme to resolve their
     * attributes from.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)

    /**
     * Construction fixtures: Plain has a no-argument constructor, Failing throws from it, and
     * NoDefault has none without arguments.
     */
    class Plain { val made = true }
    class Failing { init { throw IllegalStateException("inside") } }
    class NoDefault(val x: Int)

    @Test
    fun registrationResponseGivesTheIdOrThrows() {
        fun response(result: Any?) = MultiTypeCallback(null, 0).then(Tasks.forResult(result))
        fun failure(result: Any?) = assertThrows(IOException::class.java) { response(result) }.message
        /**
         * The registration id wins even when unregistered is also present; without it, the
         * unregistered value is returned.
         */
        assertEquals("id", response(bundleOf("registration_id" to "id", "unregistered" to "u")))
        assertEquals("u", response(bundleOf("unregistered" to "u")))
        /**
         * The error "RST" is reported as INSTANCE_ID_RESET, while other error strings pass through
         * unchanged.
         */
        assertEquals("INSTANCE_ID_RESET", failure(bundleOf("error" to "RST")))
        assertEquals("TOO_MANY", failure(bundleOf("error" to "TOO_MANY")))
        /**
         * A null result and an empty bundle both fail as SERVICE_NOT_AVAILABLE.
         */
        assertEquals(listOf("SERVICE_NOT_AVAILABLE", "SERVICE_NOT_AVAILABLE"), listOf(failure(null), failure(Bundle())))
        /**
         * A failed task rethrows its own IOException and keeps its message.
         */
        val failed = assertThrows(IOException::class.java) { MultiTypeCallback(null, 0).then(Tasks.forException(IOException("down"))) }
        assertEquals("down", failed.message)
    }

    @Test
    fun objectConstructionCallsTheConstructorOrAllocates() {
        // Kind 25 calls the given no-argument constructor; when that throws, the failure is
        // wrapped in a RuntimeException that keeps the original as its cause.
        assertTrue((MultiTypeCallback(25, null, Plain::class.java.getDeclaredConstructor()).e() as Plain).made)
        val thrown = assertThrows(RuntimeException::class.java) { MultiTypeCallback(25, null, Failing::class.java.getDeclaredConstructor()).e() }
        assertEquals("inside", thrown.cause!!.message)
        assertTrue(thrown.message!!.endsWith("with no args"))
        // Given only a Class, the instance is made without running a constructor, so x keeps its
        // zero default; NoDefault's only constructor would need an argument.
        assertEquals(0, (MultiTypeCallback(0, null, NoDefault::class.java).e() as NoDefault).x)
    }

    @Test
    fun committedContentReachesTheEditTextWithItsInfo() {
        val edit = AppCompatEditText(context)
        val received = mutableListOf<ContentInfoCompat>()
        // Returning null tells the view that all the content was consumed, and the payload is
        // recorded for the checks below.
        ViewCompat.setOnReceiveContentListener(edit, arrayOf("image/*")) { _, payload -> null.also { received += payload } }
        val uri = Uri.parse("content://images/1")
        val link = Uri.parse("https://example.com/1")
        val info = InputContentInfoCompat(uri, ClipDescription("image", arrayOf("image/png")), link)
        val opts = Bundle()
        // g reports true once the content reaches the view; the payload carries the input-method
        // source, the content and link URIs and the original info under the extras key, and the
        // options bundle stays empty.
        assertTrue(MultiTypeCallback(edit, 0).g(S1.b_2(info), 1, opts))
        val payload = received.single()
        assertEquals(listOf(ContentInfoCompat.SOURCE_INPUT_METHOD, uri, link), listOf(payload.source, payload.clip.getItemAt(0).uri, payload.linkUri))
        assertTrue(payload.extras!!.containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"))
        assertTrue(opts.isEmpty)
    }

    @Test
    fun insetsMonitorKeepsTheLargerInsetsAndWalksOnChange() {
        val state = i2.d_2().apply { b += i2.a_2(emptyList()) }
        val insets = f2.I0_2(WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 40, 0, 20))
            .setInsets(WindowInsetsCompat.Type.tappableElement(), Insets.of(0, 50, 0, 0)).build())
        val monitor = MultiTypeCallback(state, 0)
        // The listener returns the very insets object it was given.
        assertSame(insets, monitor.f(null, insets))
        // Each side keeps the larger value: top is max(40, 50) = 50 from the tappable element, and
        // bottom is 20 from the system bars.
        assertEquals(Insets.of(0, 50, 0, 20), state.c)
        state.b += i2.a_2(listOf("protection"))
        // Unchanged insets pass without error, even after a second entry has been added.
        monitor.f(null, insets)
        state.c = Insets.NONE
        // Once state.c is reset, the same insets no longer match it and the call throws
        // UnsupportedOperationException.
        assertThrows(UnsupportedOperationException::class.java) { monitor.f(null, insets) }
    }

    @Test
    fun codecScoreIsOneForAMatchingCodecThatSupportsTheProfile() {
        // Codecs are built with null capabilities, so none of them can confirm a specific profile.
        fun codec(mime: String) = MediaCodecInfo.newInstance("c", mime, mime, null, false, false, false, false, false)
        val avc = Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264).build()
        // A plain H.264 format scores 1 on an H.264 codec and 0 on an H.265 one; naming a profile
        // with setCodecs drops the score to 0 on the codec without capabilities.
        assertEquals(1, MultiTypeCallback(avc, 0).c(codec(MimeTypes.VIDEO_H264)))
        assertEquals(0, MultiTypeCallback(avc, 0).c(codec(MimeTypes.VIDEO_H265)))
        assertEquals(0, MultiTypeCallback(avc.buildUpon().setCodecs("avc1.640028").build(), 0).c(codec(MimeTypes.VIDEO_H264)))
    }

    @Test
    fun captionConsumerHandsTheCaptionBytesToEachOutput() {
        val samples = mutableListOf<Pair<Long, Int>>()
        val output = object : TrackOutput {
            override fun format(format: Format) {}
            override fun sampleData(input: DataReader, length: Int, allowEndOfInput: Boolean, sampleDataPart: Int) = 0
            // The fake consumes its bytes with skipBytes, so the reader moves past each sample,
            // and it records the time and size of every sample.
            override fun sampleData(data: ParsableByteArray, length: Int, sampleDataPart: Int) = data.skipBytes(length)
            override fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: TrackOutput.CryptoData?) {
                samples += timeUs to size
            }
        }
        val sei = intArrayOf(4, 13, 0xB5, 0, 0x31, 'G'.code, 'A'.code, '9'.code, '4'.code, 3, 0x41, 0xFF, 0xFC, 0x80, 0x80, 0x80)
        // The same output is passed twice, so each caption sample is recorded twice; one 3-byte
        // sample at 1000 µs is expected per output.
        MultiTypeCallback(T6.m_2(arrayOf(output, output)), 0).a(1_000, ParsableByteArray(ByteArray(sei.size) { sei[it].toByte() }))
        assertEquals(listOf(1_000L to 3, 1_000L to 3), samples)
    }

    @Test
    fun playerEventsReachTheListenerAndTheMetrics() {
        val seen = mutableListOf<Any>()
        val listener = object : Player.Listener {
            override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) { seen += mediaMetadata }
            override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) { seen += audioAttributes }
            override fun onCues(cueGroup: CueGroup) { seen += cueGroup }
            override fun onMetadata(metadata: Metadata) { seen += metadata }
        }
        val player = PlayerImpl(PlaybackInfo(Timeline.EMPTY, MediaPeriodId(Any()), 0, 0), emptyList())
        player.mediaMetadata = MediaMetadata.Builder().setTitle("t").build()
        val events = listOf(MediaMetadata.EMPTY, AudioAttributes.DEFAULT, CueGroup.EMPTY_TIME_ZERO, player.mediaMetadata, Metadata())
        // Kinds 0 to 4 each call one listener method with their target; kind 3 takes the player's
        // component listener and must deliver the player's current media metadata, so seen matches
        // events in order.
        listOf(0 to events[0], 1 to events[1], 2 to events[2], 3 to PlayerImpl.ComponentListener(player), 4 to events[4])
            .forEach { (type, target) -> MultiTypeCallback(target, type).invoke(listener) }
        assertEquals(events, seen)

        val metrics = b3.h()
        val counters = DecoderCounters().apply { droppedBufferCount = 2; renderedOutputBufferCount = 30 }
        // Kind 6 adds the decoder counts on each call: two calls with 2 dropped and 30 rendered
        // give x = 4 and y = 60.
        repeat(2) { MultiTypeCallback(counters, 6).invoke(metrics) }
        val error = PlaybackException("e", null, PlaybackException.ERROR_CODE_UNSPECIFIED)
        MultiTypeCallback(error, 7).invoke(metrics)
        MultiTypeCallback(MediaLoadData(C.DATA_TYPE_MANIFEST), 8).invoke(metrics)
        // Kinds 7 and 8 are expected to leave the playback error in n and the manifest data type
        // in v.
        assertEquals(listOf(4, 60, error, C.DATA_TYPE_MANIFEST), listOf(metrics.x, metrics.y, metrics.n, metrics.v))
    }

    @Test
    fun taskListenersFinishTheirWorkOrHandOnTheResult() {
        val done = Tasks.forResult<Any?>(null)
        val power = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // The lock is acquired first, so isHeld being false afterwards shows that kind 12 released
        // it for the wakeful intent.
        val lock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wakeful").apply { acquire() }
        e9.D_2.wakeLock = lock
        MultiTypeCallback(Intent().putExtra(e9.D_2.WAKEFUL_EXTRA, true), 12).onComplete(done)
        val bind = TaskCompletionSource<Any?>()
        // Kind 13 completes the bind task once its own task is done.
        MultiTypeCallback(e9.F_2(bind), 13).onComplete(done)
        val pool = ScheduledThreadPoolExecutor(1)
        val timeout = pool.schedule({}, 1, TimeUnit.HOURS)
        // Kind 0 with a scheduled future cancels it when the task completes; shutdownNow then
        // stops the pool's thread.
        MultiTypeCallback(timeout, 0).onComplete(done)
        pool.shutdownNow()
        assertEquals(listOf(false, true, true), listOf(lock.isHeld, bind.task.isComplete, timeout.isCancelled))

        val results = mutableListOf<Any?>()
        // Kind 27 passes a successful result straight to the wrapped function.
        MultiTypeCallback({ result: Any? -> results += result }, 27).onSuccess("token")
        assertEquals(listOf<Any?>("token"), results)
    }

    @Test
    fun touchExplorationSetsTheSearchBarsTouchFocus() {
        val bar = SearchBar(context)
        // The touch-exploration state turns focusable-in-touch-mode on and off on the bar.
        MultiTypeCallback(bar, 0).onTouchExplorationStateChanged(true)
        assertTrue(bar.isFocusableInTouchMode)
        MultiTypeCallback(bar, 0).onTouchExplorationStateChanged(false)
        assertFalse(bar.isFocusableInTouchMode)
    }
}
