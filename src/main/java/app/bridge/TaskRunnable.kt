/*
 * Performs one deferred action picked by kind, using four untyped slots (owner, first, second,
 * third) cast to whatever that branch needs. The branches complete a Flutter result with an error,
 * do blocking setup work (app initialisation, link resolution) and report the outcome through a
 * TaskCompletionSource, forward WebView client callbacks over platform channels, or release an
 * audio track and reschedule work. Several branches wait with Tasks.await, so run() blocks the
 * calling thread until those tasks finish.
 */
package app.bridge

import android.app.Activity
import android.app.Application
import android.content.Context
import android.media.AudioTrack
import android.net.Uri
import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkGenerationalId

import app.payments.ReplyForwarder
import app.payments.ReplyHandler
import app.payments.WebViewClientProxy

import appcore.AppInstance
import appcore.AppOptions

import audio.AudioSink

import callbacks.ReplyCallback

import channels.Messenger

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.razorpay.`RazorpayInitializer$registerWebViewWarmup$callbacks$1`

import app.compose.helpers.dynamicLinkDataToMap

import coreplugin.CoreOptions
import coreplugin.CorePlugin
import coreplugin.InitializeResult

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin

import links.LinkData
import links.LinkResolver

import linksimpl.LinkLookupCall
import linksimpl.LinkResolverImpl

import linksplugin.LinksPlugin

import listeners.AudioSinkListener

import shared.PluginTask

import support.MessageChannel

import work.ScheduleDispatcher


/**
 * Runnable that performs one of several deferred actions, selected by [kind].
 */
class TaskRunnable : Runnable {
    /**
     * Selects the branch in run(); the four-argument constructor always sets 1, the five-argument
     * one takes it from the caller.
     */
    val kind: Int
    /**
     * The object acted on; first, second and third carry the branch's further inputs, and their
     * meaning depends on kind.
     */
    val owner: Any?
    val second: Any?
    val first: Any?
    val third: Any?

    constructor(plugin: CorePlugin?, options: CoreOptions?, appName: String?, completion: TaskCompletionSource<*>?) {
        // The app name goes to first, the options to second and the completion to third, which is
        // the layout branch 1 reads back.
        this.kind = 1
        this.owner = plugin
        this.second = options
        this.first = appName
        this.third = completion
    }

    constructor(owner: Any?, first: Any?, second: Any?, third: Any?, kind: Int) {
        // Arguments are stored under their own names, so callers pass owner, first, second, third
        // in that order, with kind last.
        this.kind = kind
        this.owner = owner
        this.first = first
        this.second = second
        this.third = third
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                // The error code comes from first, the message from second and the details from
                // third; the else branch does the same for any kind without its own branch.
                val result = (this.owner as ResultWrapper).result
                val message = this.second as String?
                val details = this.third
                result.error(this.first as String?, message, details)
                return
            }

            1 -> {
                val pigeonOptions = this.second as CoreOptions
                val completion = this.third as TaskCompletionSource<InitializeResult?>
                val plugin = this.owner as CorePlugin
                val options: AppOptions
                val authDomain: String?
                try {
                    // The API key and application id are checked as non-empty before anything
                    // else; a failed check, like any exception in this block, completes with the
                    // exception and ends the run.
                    val apiKey = pigeonOptions.apiKey
                    Preconditions.checkNotEmpty(apiKey, "ApiKey must be set.")
                    val appId = pigeonOptions.appId
                    Preconditions.checkNotEmpty(appId, "ApplicationId must be set.")
                    options = AppOptions(
                        appId,
                        apiKey,
                        pigeonOptions.databaseUrl,
                        pigeonOptions.trackingId,
                        pigeonOptions.messagingSenderId,
                        pigeonOptions.storageBucket,
                        pigeonOptions.projectId
                    )
                    // Looper.prepare() throws when the thread already has a looper; that exception
                    // is swallowed so threads with and without a looper both continue.
                    try {
                        Looper.prepare()
                    } catch (ignored: Exception) {
                    }
                    authDomain = pigeonOptions.authDomain
                } catch (e: Exception) {
                    completion.setException(e)
                    return
                }
                val appName = this.first as String?
                try {
                    // The custom auth domain is recorded under the app name before the app is
                    // initialised.
                    if (authDomain != null) {
                        CorePlugin.customAuthDomain.put(appName, authDomain)
                    }
                    val app = AppInstance.initialize(options, plugin.context, appName)
                    val source = TaskCompletionSource<InitializeResult>()
                    // The plugin task runs on the shared cached pool while this thread waits for
                    // its result, which then becomes the outer completion's result; an exception
                    // from initialisation or the wait goes to setException.
                    FlutterFirebasePlugin.cachedThreadPool.execute(PluginTask(plugin, app, 3, source))
                    completion.setResult(Tasks.await(source.task) as InitializeResult?)
                    return
                } catch (e: Exception) {
                    completion.setException(e)
                }
                return
            }

            2 -> {
                val plugin = this.owner as LinksPlugin
                val completion = this.third as TaskCompletionSource<Any?>
                val link = this.first as String?
                val resolver = this.second as LinkResolver
                val linkData: LinkData?
                if (link != null) {
                    try {
                        // With an explicit link, the parsed URI is turned back into a string and
                        // looked up through the resolver's API, blocking until the lookup
                        // finishes.
                        val uri = Uri.parse(link)
                        val impl = resolver as LinkResolverImpl
                        val call = LinkLookupCall(impl.analytics, uri.toString())
                        linkData = Tasks.await(impl.api.doWrite(call))
                    } catch (e: Exception) {
                        completion.setException(e)
                        return
                    }
                } else {
                    val activityRef = plugin.activityRef
                    try {
                        // With no link, the current activity's launch intent is used; a missing
                        // activity or intent, or an intent already marked as used, completes with
                        // null.
                        if (activityRef.get() == null || (activityRef.get() as Activity).intent == null ||
                            (activityRef.get() as Activity).intent.getBooleanExtra("flutterfire-used-link", false)
                        ) {
                            completion.setResult(null)
                            return
                        }
                        // Mark the launch intent so its link is only reported once
                        (activityRef.get() as Activity).intent.putExtra("flutterfire-used-link", true)
                        linkData = Tasks.await(resolver.resolve((activityRef.get() as Activity).intent)) as LinkData?
                    } catch (e: Exception) {
                        completion.setException(e)
                        return
                    }
                }
                try {
                    // The resolved data, which may be null, is converted to a map; a conversion
                    // error also goes to setException.
                    completion.setResult(dynamicLinkDataToMap(linkData))
                    return
                } catch (e: Exception) {
                    completion.setException(e)
                }
                return
            }

            3 -> {
                val callback = ReplyCallback(29)
                val client = this.owner as WebViewClientProxy
                val api = client.api
                val view = this.first as WebView
                // Arguments are sent in the order client, view, don't-resend message, resend
                // message; the channel is built for this call from the registrar's codec and
                // messenger.
                val dontResend = this.second as Message
                val resend = this.third as Message
                val registrar = api.registrar
                val codec = registrar.getCodec()
                MessageChannel(
                    registrar.messenger as Messenger?,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission", codec, null
                ).send(listOf(client, view, dontResend, resend), ReplyHandler(callback, 12))
                return
            }

            4 -> {
                val callback = ReplyCallback(29)
                val client = this.owner as WebViewClientProxy
                val api = client.api
                val view = this.first as WebView
                // As in the other WebView branches, the client proxy leads the argument list,
                // followed by the view and the callback's own objects.
                val handler = this.second as SslErrorHandler
                val error = this.third as SslError
                val registrar = api.registrar
                val codec = registrar.getCodec()
                MessageChannel(
                    registrar.messenger as Messenger?,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError", codec, null
                ).send(listOf(client, view, handler, error), ReplyHandler(callback, 13))
                return
            }

            5 -> {
                val callback = ReplyCallback(29)
                val client = this.owner as WebViewClientProxy
                val api = client.api
                val view = this.first as WebView
                val request = this.second as WebResourceRequest
                val error = this.third as WebResourceError
                val registrar = api.registrar
                val codec = registrar.getCodec()
                MessageChannel(
                    registrar.messenger as Messenger?,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError", codec, null
                ).send(listOf(client, view, request, error), ReplyForwarder(callback, 21))
                return
            }

            6 -> {
                val callback = ReplyCallback(29)
                val client = this.owner as WebViewClientProxy
                val api = client.api
                val view = this.first as WebView
                val request = this.second as WebResourceRequest
                val response = this.third as WebResourceResponse
                val registrar = api.registrar
                val codec = registrar.getCodec()
                MessageChannel(
                    registrar.messenger as Messenger?,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError", codec, null
                ).send(listOf(client, view, request, response), ReplyHandler(callback, 2))
                return
            }

            7 -> {
                val schedulers = this.owner as List<Scheduler>
                // The work id is cancelled on every scheduler first, then all schedulers are
                // handed to schedule together with the configuration and database.
                for (scheduler in schedulers) {
                    scheduler.cancel((this.first as WorkGenerationalId).workSpecId)
                }
                ScheduleDispatcher.schedule(this.second as Configuration?, this.third as WorkDatabase?, schedulers)
                return
            }

            8 -> {
                val audioTrack = this.owner as AudioTrack
                val listener = this.first as AudioSinkListener?
                val handler = this.second as Handler?
                val config = this.third as androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig?
                try {
                    // Flush and release run first; the finally block runs even if either throws.
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // The listener is told through DispatchRunnable kind 27, posted on the given
                    // handler, and only when a listener exists and that handler's thread is still
                    // alive.
                    if (listener != null && handler!!.looper.thread.isAlive) {
                        handler.post(DispatchRunnable(27, listener, config))
                    }
                    // The shared release executor is shut down once the last pending release finishes
                    synchronized(AudioSink.releaseLock) {
                        // Example: with two releases pending, the first to finish drops the count
                        // to 1 and leaves the executor running; the second drops it to 0, shuts
                        // the executor down and clears the reference.
                        if (--AudioSink.pendingReleaseCount == 0) {
                            AudioSink.releaseExecutor.shutdown()
                            AudioSink.releaseExecutor = null
                        }
                    }
                }
                return
            }

            9 -> {
                val callbacks = this.second as `RazorpayInitializer$registerWebViewWarmup$callbacks$1`?
                `RazorpayInitializer$registerWebViewWarmup$callbacks$1`.a(
                    this.owner as Context?,
                    this.first as Application?,
                    callbacks,
                    this.third as Handler?
                )
                return
            }

            else -> {
                val result = (this.owner as ResultWrapper).result
                val message = this.second as String?
                val details = this.third
                result.error(this.first as String?, message, details)
                return
            }
        }
    }
}
