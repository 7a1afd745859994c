/*
 * Checks the player-side runnables. Code 21 applies a PlaybackInfoUpdate to PlayerImpl, code 22
 * delivers a PlayerMessage to its target, code 26 reports decoder counters through
 * AudioEventDispatcher, and a TaskRunnable with code 8 releases an AudioTrack. PlayerImpl holds
 * the state the updates work on: pending acknowledgements, a pending discontinuity and its reason,
 * and the masking window index. AudioSink holds static release state, which the test sets before
 * the runs.
 */
package app.bridge

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline
import androidx.media3.common.util.Clock
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import androidx.media3.exoplayer.source.SinglePeriodTimeline
import app.callback2.ManageEvent
import app.callback2.PlaybackInfo
import app.callback2.PlaybackInfoUpdate
import app.callback2.PlayerImpl
import app.callback2.PlaylistTimeline
import audio.AudioEventDispatcher
import audio.AudioRenderer
import audio.AudioSink
import listeners.AudioSinkListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class PlayerRunnablesTest {

    /**
     * A 5 s period and window, with the window starting windowPositionInPeriodUs into its period;
     * that offset is what shifts the discontinuity position below.
     */
    private fun child(windowPositionInPeriodUs: Long) =
        SinglePeriodTimeline(5_000_000, 5_000_000, windowPositionInPeriodUs, 0, true, false, false, null, MediaItem.EMPTY)

    @Test
    fun playbackInfoUpdatesWaitForAcksThenApplyTimelinesAndTheDiscontinuity() {
        val old = PlaybackInfo(child(0), MediaPeriodId(Any()), 0, 0)
        val holders = listOf(ManageEvent(Timeline.EMPTY), ManageEvent(Timeline.EMPTY))
        val player = PlayerImpl(old, holders).apply { pendingOperationAcks = 2 }
        val timeline = PlaylistTimeline(arrayOf(child(0), child(250)))
        val next = PlaybackInfo(timeline, MediaPeriodId(timeline.getUidOfPeriod(1)), 1_000, 0)

        // The player waits on two acknowledgements, and this first update does not end the wait.
        // So playbackInfo stays old and the discontinuity is only marked pending.
        DispatchRunnable(21, player, PlaybackInfoUpdate(next, 1, true, 2)).run()
        assertSame(old, player.playbackInfo)
        assertTrue(player.pendingDiscontinuity)

        DispatchRunnable(21, player, PlaybackInfoUpdate(next, 1, false, 0)).run()
        assertSame(next, player.playbackInfo)
        assertEquals(listOf(timeline.timelines[0], timeline.timelines[1]), holders.map { it.timeline })
        // Position 1_000 in the second child, whose window starts 250 into its period, gives 750.
        assertEquals(listOf(1_000L - 250), player.discontinuities)
        // The reason 2 is kept from the first update even though this one brought none.
        assertEquals(2, player.pendingDiscontinuityReason)

        player.maskingWindowIndex = 1
        DispatchRunnable(21, player, PlaybackInfoUpdate(PlaybackInfo(Timeline.EMPTY, next.periodId, 0, 0), 0, false, 0)).run()
        // An update to an empty timeline resets the masking index to -1 and, bringing no
        // discontinuity, adds none.
        assertEquals(-1, player.maskingWindowIndex)
        assertEquals(1, player.discontinuities.size)
    }

    @Test
    fun playerMessagesAreDeliveredAndMarkedProcessedEvenWhenTheTargetThrows() {
        // PlayerMessage needs a looper, which this thread supplies.
        val thread = HandlerThread("playback").apply { start() }
        val delivered = ArrayList<Pair<Int, Any?>>()
        fun message(target: PlayerMessage.Target) =
            PlayerMessage({}, target, Timeline.EMPTY, 0, Clock.DEFAULT, thread.looper).setType(7).setPayload("p").send()

        val ok = message { type, payload -> delivered.add(type to payload) }
        DispatchRunnable(22, null, ok).run()
        assertEquals(listOf(7 to "p"), delivered)
        // blockUntilDelivered returns true because the run marked the message processed.
        assertTrue(ok.blockUntilDelivered())

        val failing = message { _, _ -> throw ExoPlaybackException.createForUnexpected(IllegalStateException()) }
        val thrown = assertThrows(RuntimeException::class.java) { DispatchRunnable(22, null, failing).run() }
        // The target's exception comes out wrapped in a RuntimeException, yet the message is still
        // marked processed, so waiting on it does not hang.
        assertTrue(thrown.cause is ExoPlaybackException)
        assertTrue(failing.blockUntilDelivered())
        thread.quit()
    }

    @Test
    fun audioEventsAndAsyncTrackReleaseReachTheRenderersListener() {
        val player = PlayerImpl(PlaybackInfo(Timeline.EMPTY, MediaPeriodId(Any()), 0, 0), emptyList())
        val released = ArrayList<AudioTrackConfig>()
        val listener = object : PlayerImpl.ComponentListener(player) {
            override fun onAudioTrackReleased(config: AudioTrackConfig) { released.add(config) }
        }
        val dispatcher = AudioEventDispatcher(Handler(Looper.getMainLooper()), listener)
        val reading = MediaPeriodId(Any())
        // Set before the event so that the event time recorded for it carries this period id.
        player.analytics.periodTracker.readingPeriodId = reading
        DispatchRunnable(26, dispatcher, DecoderCounters()).run()
        assertSame(reading, player.analytics.eventTimes[1013]!!.mediaPeriodId)

        val track = AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, 4096, AudioTrack.MODE_STREAM)
        val config = AudioTrackConfig(AudioFormat.ENCODING_PCM_16BIT, 44100, AudioFormat.CHANNEL_OUT_STEREO, false, false, 4096)
        val executor = Executors.newSingleThreadExecutor()
        // With two releases pending, the first run leaves the executor in place and the second
        // clears it and shuts it down.
        AudioSink.releaseExecutor = executor
        AudioSink.pendingReleaseCount = 2
        val sinkListener = AudioSinkListener(AudioRenderer(dispatcher))
        val main = Handler(Looper.getMainLooper())
        TaskRunnable(track, sinkListener, main, config, 8).run()
        assertSame(executor, AudioSink.releaseExecutor)
        TaskRunnable(track, sinkListener, main, config, 8).run()
        assertNull(AudioSink.releaseExecutor)
        assertTrue(executor.isShutdown)
        // The track has been released.
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.state)

        // The release callbacks were posted to the main looper and arrive only once it idles, one
        // per run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(config, config), released)
    }
}
