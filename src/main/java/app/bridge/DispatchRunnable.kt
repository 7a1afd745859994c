/*
 * Carries out one deferred action chosen by kind, casting target and payload to the types that
 * branch expects, so the caller must pair each kind with matching objects or run() throws
 * ClassCastException. Most branches hand a value to a completion object (a Flutter result, a
 * TaskCompletionSource or a future), forward a call to a listener, or send a message over a
 * platform channel. A few branches keep shared state consistent under a lock: the task scheduler's
 * pending and running sets, the lazy provider set, the work processor's listeners, and the
 * player's pending-acknowledgement count. Every branch ends by returning or throwing, so one
 * action runs per call.
 */
package app.bridge

import android.app.job.JobParameters
import android.content.Intent
import android.graphics.Typeface
import android.os.StrictMode
import android.view.View

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.media3.common.Timeline
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Log
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.source.MediaSource
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import androidx.work.impl.model.WorkGenerationalId

import app.callback2.ManageEvent
import app.callback2.PlaybackInfo
import app.callback2.PlaybackInfoUpdate
import app.callback2.PlayerImpl
import app.callback2.PlaylistTimeline

import app.payments.JavaScriptChannelProxy

import appcore.AppInstance

import audio.AudioEventDispatcher
import audio.AudioEventTask
import audio.AudioRenderer



import callbacks.ReplyCallback

import channels.Messenger

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.razorpay.razorpay_flutter.RazorpayDelegate

import components.LazySet
import components.OptionalComponent

import concurrent.TaskFuture
import concurrent.ThreadConfig


import core.TaskScheduler

import events.EventInvoker
import events.SerialRunner

import exec.TaskTracker

import fonts.FontCallback

import futures.BaseFuture


import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService

import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Callable
import java.util.function.IntConsumer
import javax.inject.Provider
import java.util.concurrent.CountDownLatch

import jobs.Job
import jobs.JobGroup
import jobs.JobSpec

import listeners.AudioSinkListener

import mapscallback.MapsCallbacks

import mapsdata.ManageArgs
import mapsdata.TileCoordinates


import observers.StateListener

import org.apache.tika.embedder.ExternalEmbedder

import replies.ChannelReply

import settable.CancelledState
import settable.FutureBase
import settable.SettableResult

import shared.TileRequest


import stopwork.WorkStopper

import store.StoreManager

import support.MessageChannel
import support.TileProviderController

import tiles.TileReply

import trackers.StateTracker

import transition.ViewTagger

import util.ValueHolder

import work.WorkListener
import work.WorkProcessor
import work.WorkerRunner

import wrappers.FutureRef

/**
 * Runnable that performs one of several deferred actions, selected by [kind].
 */
class DispatchRunnable(val kind: Int, val target: Any?, val payload: Any?) : Runnable {

    /**
     * Moves the payload job from the scheduler's pending set into its running set and dispatches
     * it, then re-dispatches every job that was already running. The snapshot is taken before the
     * add, so the new job is dispatched by the first call and not again in the loop, unless it was
     * already running. The whole sequence holds the scheduler's monitor, so other holders of that
     * lock never see the job half-moved between the sets.
     */
    private fun reorderTasks() {
        val scheduler = target as TaskScheduler
        val task = payload as Job
        synchronized(scheduler) {
            val previouslyRunning = HashSet<Job>(scheduler.runningTasks as HashSet<Job>)
            (scheduler.pendingTasks as HashSet<Job>).remove(task)
            (scheduler.runningTasks as HashSet<Job>).add(task)
            val spec = task.spec
            val link = spec?.link
            // The key mapping is dropped when the job has no spec, the spec has no link, or the
            // link's group is not active; a job whose linked group is active stays reachable by
            // its key.
            if (spec == null || link == null || !(link.group as JobGroup).isActive()) {
                if (task.spec?.getKey() != null) {
                    (scheduler.tasksByKey as HashMap<Any?, Any?>).remove(task.spec?.getKey())
                }
            }
            scheduler.dispatch(task)
            for (other in previouslyRunning) {
                scheduler.dispatch(other)
            }
        }
    }

    /**
     * Reports a decoder-counter event to the player's analytics collector, stamped with an event
     * time for the period the player is currently reading.
     */
    private fun notifyStateChanged() {
        val dispatcher = target as AudioEventDispatcher
        val counters = payload as DecoderCounters
        // The empty block acquires and releases the counters' monitor, which under the Java memory
        // model makes writes that another thread made while holding that monitor visible from here
        // on.
        synchronized(counters) {}
        val listener = dispatcher.listener
        val collector = listener.player.analytics
        collector.sendEvent(
            collector.generateEventTime(collector.periodTracker.readingPeriodId as MediaSource.MediaPeriodId?),
            1013,
            EventInvoker(29)
        )
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                (this.target as ResultWrapper).result.success(this.payload)
                return
            }

            1 -> {
                (this.target as JobInfoSchedulerService).jobFinished(this.payload as JobParameters?, false)
                return
            }

            2 -> {
                val completion = this.payload as TaskCompletionSource<Any?>
                val manager = this.target as StoreManager
                // Both the instance reset and the clearing of the shared entries must succeed
                // before the completion gets a null result; an exception from either goes to
                // setException, so the completion is finished either way.
                try {
                    manager.reset()
                    StoreManager.entries.clear()
                    completion.setResult(null)
                } catch (e: Exception) {
                    completion.setException(e)
                }
                return
            }

            3 -> {
                val appName = this.target as String?
                val completion = this.payload as TaskCompletionSource<Any?>
                try {
                    val app = AppInstance.getInstance(appName)
                    // An IllegalStateException from delete() is swallowed, so the completion still
                    // succeeds; a failure in looking the app up goes to setException instead.
                    try {
                        app.delete()
                    } catch (ignored: IllegalStateException) {
                    }
                    completion.setResult(null)
                } catch (e: Exception) {
                    completion.setException(e)
                }
                return
            }

            4 -> {
                backnav.BackInvokerAccess.`_access$addObserverForBackInvoker`(
                    this.target as ComponentActivity?,
                    this.payload as OnBackPressedDispatcher?
                )
                return
            }

            5 -> {
                val component = this.target as OptionalComponent
                val provider = this.payload as Provider<Any?>?
                if (component.delegate !== OptionalComponent.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The waiting handler is read and cleared and the provider installed in one step
                // under the component's monitor, so those two fields change together for anyone
                // else locking on the component.
                val handler = synchronized(component) {
                    val current = component.handler
                    component.handler = null
                    component.delegate = provider
                    current
                }
                // The waiting handler is handed the provider outside the lock.
                handler!!(provider)
                return
            }

            6 -> {
                val lazySet = this.target as LazySet
                val provider = this.payload as Provider<Any?>?
                synchronized(lazySet) {
                    // While values is still null the provider is queued unresolved in pending;
                    // once values exists the provider is resolved at once with get() and its
                    // result stored.
                    if (lazySet.values == null) {
                        lazySet.pending.add(provider)
                    } else {
                        lazySet.values.add(provider!!.get())
                    }
                }
                return
            }

            7 -> {
                ((this.target as Map.Entry<*, *>).key as com.google.firebase.events.EventHandler<Any?>).handle(this.payload as com.google.firebase.events.Event<Any?>?)
                return
            }

            8 -> {
                FlutterFirebaseMessagingBackgroundService.i.C(this.target as Intent?, this.payload as CountDownLatch?)
                return
            }

            9 -> {
                val config = this.target as ThreadConfig
                // Priority and StrictMode policy are applied to the current thread before the
                // wrapped runnable, so that runnable executes under them; a null policy leaves the
                // thread's existing policy in place.
                android.os.Process.setThreadPriority(config.priority)
                val policy = config.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (this.payload as Runnable).run()
                return
            }

            10 -> {
                val callable = this.target as Callable<*>?
                val future: BaseFuture = (this.payload as FutureRef).future as TaskFuture
                try {
                    // The callable's return value, or the Exception it throws, settles the future.
                    future.set(callable!!.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
                return
            }

            11 -> {
                val request = this.target as TileRequest
                val controller = request.tileProvider as TileProviderController
                val callbacks = controller.callbacks as MapsCallbacks
                // Zoom is widened to Long before it goes into the argument list.
                val zoom: Long = request.zoom.toLong()
                val channelName =
                    "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.getTileOverlayTile" +
                        (callbacks.suffix as String?)
                val codec = ManageArgs.INSTANCE
                val messenger = callbacks.messenger as Messenger?
                val channel = MessageChannel(messenger, channelName, codec, null)
                val coordinates = this.payload as TileCoordinates?
                val list = Arrays.asList<Any?>(controller.tileOverlayId as String?, coordinates, zoom)
                channel.send(ArrayList(list), TileReply(6, request, channelName))
                return
            }

            12 -> {
                val tagger = this.target as ViewTagger
                val startTagId = tagger.startTagId
                val views = this.payload as Array<View>?
                if (startTagId != -1) {
                    for (view in views!!) {
                        view.setTag(tagger.startTagId, System.nanoTime())
                    }
                }
                if (tagger.endTagId != -1) {
                    var i = 0
                    val length = views!!.size
                    while (i < length) {
                        views[i].setTag(tagger.endTagId, null)
                        i++
                    }
                }
                return
            }

            13 -> {
                val task = this.payload as Runnable?
                val tracker = this.target as TaskTracker
                try {
                    // onTaskFinished runs in finally, so the tracker is told the task ended even
                    // when the task throws; the exception still propagates afterwards.
                    task!!.run()
                } finally {
                    tracker.onTaskFinished()
                }
                return
            }

            14 -> {
                val callback = ReplyCallback(27)
                val channelProxy = this.target as JavaScriptChannelProxy
                val api = channelProxy.api
                val message = this.payload as String
                val registrar = api.registrar
                // The argument list sent on the channel is the channel proxy followed by the
                // message text, and the reply goes through ChannelReply.
                val codec = registrar.getCodec()
                val messenger = registrar.messenger as Messenger?
                MessageChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", codec, null)
                    .send(listOf(channelProxy, message), ChannelReply(callback, 20))
                return
            }

            15 -> {
                val typeface = this.payload as Typeface?
                (this.target as FontCallback).onFontRetrieved(typeface)
                return
            }

            16 -> {
                // The value is read from the holder and passed to the consumer on this same
                // thread.
                val value = (this.target as ValueHolder).getValue()
                (this.payload as IntConsumer).accept(value)
                return
            }

            17 -> {
                ExternalEmbedder.a(this.target as InputStream?, this.payload as OutputStream?)
                return
            }

            18 -> {
                val processor = this.target as WorkProcessor
                val id = this.payload as WorkGenerationalId?
                synchronized(processor.lock) {
                    for (listener in processor.listeners as ArrayList<WorkListener>) {
                        listener.onExecuted(id, false)
                    }
                }
                return
            }

            19 -> {
                val runner = this.target as WorkerRunner
                val future: FutureBase? = this.payload as SettableResult?
                if (runner.resultFuture.value is CancelledState) {
                    future!!.cancel(true)
                }
                return
            }

            20 -> {
                val stopper = this.target as WorkStopper
                val token = this.payload as StartStopToken
                (stopper.launcher as WorkLauncher).stopWork(token, 3)
                return
            }

            21 -> {
                val player = this.target as PlayerImpl
                val update = this.payload as PlaybackInfoUpdate
                // Acknowledgements are subtracted first, and the update is applied when the count
                // reaches zero. Example: with 3 pending and an update carrying 2, the count
                // becomes 1 and only the discontinuity flag and reason are recorded; a later
                // update carrying 1 brings it to 0 and that update's playback info is applied.
                player.pendingOperationAcks -= update.operationAcks
                val remainingAcks = player.pendingOperationAcks
                // A discontinuity flagged by an update that is not yet applied stays pending until
                // some update reaches zero acknowledgements, and the most recent reason is the one
                // reported.
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (remainingAcks == 0) {
                    val newTimeline = (update.playbackInfo as PlaybackInfo).timeline
                    // When the timeline goes from non-empty to empty, the masking window index and
                    // position are reset to -1 and 0.
                    if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        // The playlist timeline holds one child timeline per media source holder;
                        // checkState throws if the counts differ, otherwise each holder receives
                        // the child at its own index.
                        val timelines = Arrays.asList(*(newTimeline as PlaylistTimeline).timelines)
                        Assertions.checkState(timelines.size == player.mediaSourceHolders.size)
                        for (index in 0 until timelines.size) {
                            (player.mediaSourceHolders[index] as ManageEvent).timeline = timelines[index] as Timeline
                        }
                    }
                    val pendingDiscontinuity = player.pendingDiscontinuity
                    var discontinuityPositionUs = -9223372036854775807L
                    var positionChanged = true
                    if (pendingDiscontinuity) {
                        // If the new info is in the same period and its discontinuity starts
                        // exactly at the current position, no position change is reported.
                        if ((update.playbackInfo as PlaybackInfo).periodId.equals(player.playbackInfo.periodId) &&
                            (update.playbackInfo as PlaybackInfo).discontinuityStartPositionUs == player.playbackInfo.positionUs
                        ) {
                            positionChanged = false
                        }
                        if (positionChanged) {
                            // For non-ad periods in a non-empty timeline the period-relative start
                            // becomes a window position; ad periods and empty timelines use the
                            // start position unchanged.
                            if (!newTimeline.isEmpty() && !(update.playbackInfo as PlaybackInfo).periodId.isAd()) {
                                val newInfo = update.playbackInfo as PlaybackInfo
                                val periodId = newInfo.periodId
                                val startPositionUs = newInfo.discontinuityStartPositionUs
                                val periodUid = periodId.periodUid
                                val period = player.period
                                // getPeriodByUid fills the reused player.period for the new
                                // timeline, so positionInWindowUs belongs to it. For example, a
                                // start of 5_000_000 us in a period beginning 2_000_000 us into
                                // its window gives 7_000_000 us.
                                newTimeline.getPeriodByUid(periodUid, period)
                                // Convert the period position into a window position
                                discontinuityPositionUs = startPositionUs + period.positionInWindowUs
                            } else {
                                discontinuityPositionUs = (update.playbackInfo as PlaybackInfo).discontinuityStartPositionUs
                            }
                        }
                    } else {
                        discontinuityPositionUs = -9223372036854775807L
                        positionChanged = false
                    }
                    // The pending flag is cleared before updatePlaybackInfo, so this applied
                    // update consumes the discontinuity and later updates start without it.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        update.playbackInfo as PlaybackInfo,
                        1,
                        positionChanged,
                        player.pendingDiscontinuityReason,
                        discontinuityPositionUs,
                        -1,
                        false
                    )
                }
                return
            }

            22 -> {
                val message = this.payload as PlayerMessage
                try {
                    // The empty block acquires the message's monitor so earlier writes made under
                    // it are visible before the message is handled.
                    synchronized(message) {}
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        // The message is marked processed in finally, so the mark happens even
                        // when handleMessage throws.
                        message.markAsProcessed(true)
                    }
                    return
                } catch (e: ExoPlaybackException) {
                    // An ExoPlaybackException from the handler is logged and rethrown unchecked,
                    // after the finally block has already marked the message.
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }

            23 -> {
                val job = this.target as Job
                val spec = this.payload as JobSpec
                // The spec's prepare action runs before the spec is attached to the job, and the
                // job's start action runs last, with the spec already in place.
                spec.prepare.run()
                job.spec = spec
                job.startAction.run()
                return
            }

            24 -> {
                reorderTasks()
                return
            }

            25 -> {
                val runner = this.target as SerialRunner
                val runnable = this.payload as Runnable
                // The runnable is queued before scheduleNext is called, so it is in the queue when
                // the runner looks for the next item; a false from offer raises
                // IllegalStateException.
                if (!(runner.queue as ArrayDeque<Runnable>).offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                runner.scheduleNext()
                return
            }

            26 -> {
                notifyStateChanged()
                return
            }

            27 -> {
                val config = this.payload as AudioSink.AudioTrackConfig?
                val dispatcher = ((this.target as AudioSinkListener).renderer as AudioRenderer).eventDispatcher
                val handler = dispatcher.handler
                // With no handler on the dispatcher the config event is dropped; otherwise an
                // AudioEventTask is posted to run on that handler's thread instead of here.
                if (handler != null) {
                    handler.post(AudioEventTask(dispatcher, config, 2))
                }
                return
            }

            28 -> {
                RazorpayDelegate.a(this.target as RazorpayDelegate?, this.payload as String?)
                return
            }

            else -> {
                val listeners = this.target as List<*>
                val tracker = this.payload as StateTracker
                // Listeners are called in list order, and currentState is read from the tracker
                // again for each one.
                for (listener in listeners as Iterable<StateListener>) {
                    listener.onStateChanged(tracker.currentState)
                }
                return
            }
        }
    }
}
