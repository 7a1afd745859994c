package app.callback2

import android.os.SystemClock
import androidx.media3.common.C
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.AbstractConcatenatedTimeline
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import androidx.media3.exoplayer.source.ShuffleOrder
import events.EventInvoker

/** Media3's `PlaybackInfo` (package-private): the fields the code reads. */
class PlaybackInfo(
    val timeline: Timeline,
    val periodId: MediaPeriodId,
    val discontinuityStartPositionUs: Long,
    val positionUs: Long
)

/** Media3's `ExoPlayerImplInternal.PlaybackInfoUpdate`: a playback-info change and the operations it acknowledges. */
class PlaybackInfoUpdate(
    val playbackInfo: Any?,
    val operationAcks: Int,
    val positionDiscontinuity: Boolean,
    val discontinuityReason: Int
)

/** Media3's `MediaSourceHolderSnapshot` (private): a media source holder's current timeline. */
class ManageEvent(var timeline: Timeline)

/**
 * Media3's `PlaylistTimeline`, whose child timelines the code reads by a private field: the
 * playlist's timelines one after another, each child's uid its index.
 */
class PlaylistTimeline(val timelines: Array<Timeline>) :
    AbstractConcatenatedTimeline(false, ShuffleOrder.UnshuffledShuffleOrder(timelines.size)) {
    private val firstPeriods = IntArray(timelines.size)
    private val firstWindows = IntArray(timelines.size)

    init {
        for (i in 1 until timelines.size) {
            firstPeriods[i] = firstPeriods[i - 1] + timelines[i - 1].periodCount
            firstWindows[i] = firstWindows[i - 1] + timelines[i - 1].windowCount
        }
    }

    override fun getWindowCount() = timelines.sumOf { it.windowCount }

    override fun getPeriodCount() = timelines.sumOf { it.periodCount }

    override fun getChildIndexByPeriodIndex(periodIndex: Int) = firstPeriods.indexOfLast { it <= periodIndex }

    override fun getChildIndexByWindowIndex(windowIndex: Int) = firstWindows.indexOfLast { it <= windowIndex }

    override fun getChildIndexByChildUid(childUid: Any) = childUid as? Int ?: C.INDEX_UNSET

    override fun getTimelineByChildIndex(childIndex: Int) = timelines[childIndex]

    override fun getFirstPeriodIndexByChildIndex(childIndex: Int) = firstPeriods[childIndex]

    override fun getFirstWindowIndexByChildIndex(childIndex: Int) = firstWindows[childIndex]

    override fun getChildUidByChildIndex(childIndex: Int): Any = childIndex
}

/**
 * Media3's `ExoPlayerImpl` by its private playback state: the pending acknowledgements and
 * discontinuity, the masked window position, the media source holders and the analytics
 * collector, and its media metadata. `updatePlaybackInfo` publishes the new playback info, and a position discontinuity
 * reports its position to the player's listeners (kept in `discontinuities`).
 */
class PlayerImpl(var playbackInfo: PlaybackInfo, val mediaSourceHolders: List<ManageEvent>) {
    var pendingOperationAcks = 0
    var pendingDiscontinuityReason = 0
    var pendingDiscontinuity = false
    var maskingWindowIndex = -1
    var maskingWindowPositionMs = 0L
    var mediaMetadata: MediaMetadata = MediaMetadata.EMPTY
    val period = Timeline.Period()
    val analytics = Analytics()
    val discontinuities = ArrayList<Long>()

    fun updatePlaybackInfo(
        info: PlaybackInfo,
        timelineChangeReason: Int,
        positionDiscontinuity: Boolean,
        discontinuityReason: Int,
        discontinuityWindowStartPositionUs: Long,
        seekAdjustedIndex: Int,
        repeatCurrentMediaItem: Boolean
    ) {
        // Only stores the info and notes discontinuities; Media3's method also compares it with
        // the old info and notifies listeners.
        playbackInfo = info
        if (positionDiscontinuity) discontinuities.add(discontinuityWindowStartPositionUs)
    }

    /** Media3's `DefaultAnalyticsCollector`: the event time of each event sent, by event flag. */
    inner class Analytics {
        val periodTracker = PeriodTracker()
        val eventTimes = HashMap<Int, AnalyticsListener.EventTime>()

        fun generateEventTime(periodId: MediaPeriodId?): AnalyticsListener.EventTime {
            val timeline = playbackInfo.timeline
            // Always window 0 and unset positions; Media3's collector takes these from the player.
            return AnalyticsListener.EventTime(
                SystemClock.elapsedRealtime(), timeline, 0, periodId, C.TIME_UNSET, timeline, 0, periodId, C.TIME_UNSET, 0
            )
        }

        fun sendEvent(eventTime: AnalyticsListener.EventTime, eventFlag: Int, event: EventInvoker) {
            // Only records the time; Media3's collector also sends the event to its listeners.
            eventTimes[eventFlag] = eventTime
        }
    }

    /** The collector's queue tracker: the period being read. */
    class PeriodTracker {
        var readingPeriodId: Any? = null
    }

    /** The player's listener for its renderers' events. */
    open class ComponentListener(val player: PlayerImpl) : AudioRendererEventListener
}
