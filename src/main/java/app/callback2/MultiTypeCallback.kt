/*
 * Gathers many unrelated callback interfaces into one class. The integer type picks the behavior,
 * and the single target object is cast inside each handler to whatever that handler needs. Media
 * player events go through invoke, which either forwards a captured value to a listener or adds
 * decoder counters onto it. Instance creation, inset tracking, IME content insertion, card
 * validation, financial-connections events, payment results, task completion and
 * registration-response parsing each have their own override. Only type and target are stored,
 * both fixed at construction, so a handler's cast succeeds only when the instance was built with
 * the type and target that handler expects.
 */
package app.callback2

import android.content.ClipData
import android.content.Intent
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.graphics.Insets
import androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener
import androidx.media3.common.AudioAttributes
import androidx.media3.common.Format
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.extractor.CeaUtil
import androidx.media3.extractor.TrackOutput

import app.compose.helpers.dismissIfAttached
import app.dispatch.MultiTypeHolder

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.search.SearchBar
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.reflect.ReflectionHelper
import com.reactnativestripesdk.CardFieldView
import com.reactnativestripesdk.CardFormView
import com.stripe.android.model.Address
import com.stripe.android.model.DelicateCardDetailsApi
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.payments.paymentlauncher.PaymentResult
import com.stripe.android.payments.paymentlauncher.PaymentLauncher.PaymentResultCallback
import com.stripe.android.view.CardValidCallback

import contentinfo.ContentBuilder

import errors.ErrorPayloads

import f2.F0_2
import f2.I0_2

import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import java.util.concurrent.ScheduledFuture

import mappers.ModelMappers

import paymentflow.PaymentFlowFragment

/**
 * Shared callback; [type] selects which of the implemented callbacks an instance stands for.
 */
class MultiTypeCallback : W2.g, X2.p_2, Continuation<Any?, Any?>, OnCompleteListener<Any?>, TouchExplorationStateChangeListener, Xd.i0_2, Kb.M_2,
    PaymentResultCallback, f2.x_2, j3.t_2, k9.i_2, OnSuccessListener<Any?> {

    /**
     * Chooses the branch in the handlers that switch on it: e, d, h, invoke, onComplete and
     * onSuccess. The other handlers depend only on the runtime class of target.
     */
    @JvmField
    val type: Int

    /**
     * The object every handler works on. It is cast on each call, so a target of the wrong class
     * fails with ClassCastException when the callback runs, not when the instance is built.
     */
    @JvmField
    val target: Any?

    constructor(type: Int, unused: Any?, target: Any?) {
        // The middle argument is not stored; only type and target are kept.
        this.type = type
        this.target = target
    }

    constructor(source: AnalyticsListener.EventTime, info: LoadEventInfo, target: MediaLoadData, error: IOException, canceled: Boolean) {
        // The event time, load info, error and cancel flag are not kept. Type 8 falls into the
        // else branch of invoke, which copies this media load data's dataType onto the listener.
        this.type = 8
        this.target = target
    }

    constructor(target: Any?, type: Int) {
        // Takes target first and type second, the reverse of the three-argument constructor.
        this.type = type
        this.target = target
    }

    override fun a(time: Long, data: ParsableByteArray) {
        // The time and buffer go straight to CeaUtil.consume, with the track outputs held in the
        // target's c field as the destinations for the parsed caption samples.
        CeaUtil.consume(time, data, (target as T6.m_2).c as Array<TrackOutput>)
    }

    override fun b(ready: Boolean) {
        val module = target as ga.z_2
        // Resolves the pending result with the ready flag first, then runs the dismiss helper on
        // the module's a field.
        module.d.resolve(ready)

        module.dismissIfAttached(module.a)
    }

    override fun c(candidate: Any?): Int {
        val info = candidate as MediaCodecInfo

        val format = target as Format
        val formatMimeType = format.sampleMimeType
        val mimeType = info.mimeType
        // Scores a codec 1 when two things hold. Its MIME type must equal the format's sample MIME
        // type or the alternative MIME type MediaCodecUtil gives for the format, and its c check
        // on the format with false must pass. Otherwise the score is 0, so a codec with a matching
        // MIME type that fails c still scores 0.
        if ((mimeType == formatMimeType || mimeType == MediaCodecUtil.getAlternativeCodecMimeType(format)) && info.c(format, false)) {
            return 1
        }
        return 0
    }

    override fun e(): Any? {
        // Type 25 builds the object through a no-argument constructor. Any other type allocates
        // the class through Gson's UnsafeAllocator without running a constructor.
        when (type) {
            25 -> {
                val constructor = target as Constructor<*>
                try {
                    return constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e
                    )
                } catch (e: InvocationTargetException) {
                    // Wraps the cause rather than the InvocationTargetException itself, so the
                    // thrown exception carries the constructor's own failure.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e.cause
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.12.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }

            else -> {
                val clazz = target as Class<*>
                try {
                    // Any exception from the allocator is wrapped with a message naming the class.
                    return UnsafeAllocator.INSTANCE.newInstance(clazz)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + clazz +
                            ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
        }
    }

    override fun f(v: View?, insets: I0_2): I0_2 {
        val state = target as i2.d_2

        val platformInsets: F0_2 = insets.a
        // Takes the larger value on each side of the two queries. For example, top 24 and left 0
        // combined with top 0 and left 16 give top 24 and left 16.
        val systemInsets = Insets.max(platformInsets.h(519), platformInsets.h(64))
        val stableInsets = Insets.max(platformInsets.i(519), platformInsets.i(64))

        // Only when either combined value differs from the stored one are the stored values
        // replaced and the entries walked from last to first. Unchanged insets skip the walk
        // entirely.
        if (systemInsets != state.c || stableInsets != state.d) {
            state.c = systemInsets
            state.d = stableInsets
            val entries = state.b
            for (i in entries.size - 1 downTo 0) {
                val items = (entries[i] as i2.a_2).a
                val lastIndex = items.size - 1
                if (lastIndex >= 0) {
                    throw K8.j.h(lastIndex, items)
                }
            }
        }

        // The insets are returned as received.
        return insets
    }

    /**
     * Makes the search bar focusable in touch mode only while touch exploration is enabled.
     */
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        (target as SearchBar).isFocusableInTouchMode = enabled
    }

    override fun g(info: S1.b_2, flags: Int, opts: Bundle?): Boolean {
        var extras = opts
        val sdkInt = Build.VERSION.SDK_INT
        // On API 25 and up, when flag bit 1 is set, permission is requested on the content first.
        // If that fails, a warning is logged and false is returned without inserting anything.
        if (sdkInt >= 25) {
            if ((flags and 1) != 0) {
                try {
                    (info.b as h2.g).i()
                } catch (e: Exception) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                    return false
                }
                val inputContentInfo = (info.b as h2.g).n() as Parcelable
                if (extras == null) {
                    extras = Bundle()
                } else {
                    // Make a defensive copy without mutating original bundle.
                    extras = Bundle(extras)
                }
                // The content info is stored under this key so it travels in the extras of the
                // built content.
                extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
            }
        }
        val content = info.b as h2.g
        // The clip carries the content's description and a single item built from f().
        val clip = ClipData(content.description, ClipData.Item(content.f()))

        val builder: ContentBuilder
        // API 31 and up use the MultiTypeHolder builder, while older versions fill the compat
        // builder's fields directly. Both are given source value 2.
        if (sdkInt >= 31) {
            builder = MultiTypeHolder(clip, 2)
        } else {
            val compatBuilder = f2.e_2()
            compatBuilder.b = clip
            compatBuilder.c = 2
            builder = compatBuilder
        }

        builder.setLinkUri(content.j())
        builder.a(extras)

        val contentInfo = builder.build()

        val remaining = f2.Y.k((target as AppCompatEditText), contentInfo)
        // Returns true only when the editor leaves nothing remaining, meaning the call returned
        // null.
        return remaining == null
    }

    /**
     * Handles card validity changes. Type 16 handles the single-line card field, and any other
     * type handles the multi-field card form.
     */
    @OptIn(DelicateCardDetailsApi::class)
    override fun d(invalidFields: Set<CardValidCallback.Fields>, isValid: Boolean) {
        when (type) {
            16 -> {
                val view = target as CardFieldView
                view.i = isValid

                val binding = view.c
                val details = view.d
                // CardFieldView.c computes each validity entry from the invalid set, the field
                // kind and the matching input view.
                details["validNumber"] = CardFieldView.c(invalidFields, CardValidCallback.Fields.Number, binding.c)
                details["validCVC"] = CardFieldView.c(invalidFields, CardValidCallback.Fields.Cvc, binding.d)
                details["validExpiryDate"] = CardFieldView.c(invalidFields, CardValidCallback.Fields.Expiry, binding.e)
                details["brand"] = ModelMappers.mapCardBrand(binding.c.getCardBrand())

                // When the card is valid, the card and an address are stored, and brand and last4
                // are overwritten from the card params. When it is invalid, both stored values are
                // cleared. Either path ends with view.b().
                if (isValid) {
                    val paymentMethodCard: PaymentMethodCreateParams.Card? = view.b.getPaymentMethodCard()
                    if (paymentMethodCard != null) {
                        view.e = paymentMethodCard
                        // Only the postal code slot of the address is filled, and it is read from
                        // the details map.
                        view.f = Address(
                            null,
                            null,
                            null,
                            null,
                            details["postalCode"] as String?,
                            null
                        )
                    } else {
                        view.e = null
                        view.f = null
                    }

                    val cardParams = view.b.getCardParams()
                    if (cardParams != null) {
                        details["brand"] = ModelMappers.mapCardBrand(cardParams.brand)
                        // Keeps the last four characters of the number; a number shorter than four
                        // characters is kept whole.
                        details["last4"] = cardParams.number.takeLast(4)
                    } else {
                        details["brand"] = null
                        details["last4"] = null
                    }

                    view.b()
                } else {
                    view.e = null
                    view.f = null
                    view.b()
                }
            }

            else -> {
                val view = target as CardFormView

                if (isValid) {
                    // Apply cardParams to local state if changes valid.
                    val cardParams = view.b.getCardParams()
                    if (cardParams != null) {
                        val card = cardParams.toParamMap()["card"] as HashMap<*, *>
                        // Expiry month and year are read from the card map as Int, so a missing or
                        // non-Int value fails the cast.
                        val expiryMonth = Pair("expiryMonth", card["exp_month"] as Int)
                        val expiryYear = Pair("expiryYear", card["exp_year"] as Int)
                        val last4 = Pair("last4", cardParams.number.takeLast(4))
                        val brand = Pair("brand", ModelMappers.mapCardBrand(cardParams.brand))
                        val address = cardParams.address
                        // A missing address, postal code or country becomes an empty string.
                        val postalCode = Pair("postalCode", address?.postalCode ?: "")
                        val country = Pair("country", address?.country ?: "")
                        val details = mutableMapOf(expiryMonth, expiryYear, last4, brand, postalCode, country)

                        // The full number and CVC are added to the details only when view.c is
                        // true.
                        if (view.c) {
                            val number = card["number"] as String
                            details["number"] = number
                            val cvc = card["cvc"] as String
                            details["cvc"] = cvc
                        }

                        view.getId()
                        // The change event is dispatched only when this lookup yields a holder.
                        val holder = f1.v_2(view.a_3.b).b as i8.h?
                        if (holder != null) {
                            val dispatcher = (holder.b as f1.v_2).a_3
                            ga.h(view.getId(), details, isValid, view.c).dispatch((dispatcher as r6.b_2))
                        }

                        // The country is upper-cased with Locale.ROOT, so the result does not
                        // depend on the device locale; for example, us becomes US.
                        view.f = Address(
                            null, address?.country?.uppercase(Locale.ROOT), null, null, address?.postalCode, null
                        )
                        val paymentMethodCard: PaymentMethodCreateParams.Card? = view.g_2.b.getPaymentMethodCard()
                        // The stored card is replaced only when a card is returned; a null leaves
                        // the previous value in place.
                        if (paymentMethodCard != null) {
                            view.e = paymentMethodCard
                        }
                    }
                } else {
                    // Reset values
                    view.e = null
                    view.f = null
                    view.getId()
                    val holder = f1.v_2(view.a_3.b).b as i8.h?
                    if (holder != null) {
                        val dispatcher = (holder.b as f1.v_2).a_3
                        // The invalid-state event carries null details.
                        ga.h(view.getId(), null, isValid, view.c).dispatch((dispatcher as r6.b_2))
                    }
                }
            }
        }
    }

    override fun h(event: Ta.B_2) {
        // Both branches send the mapped event under the same name. Type 18 uses module.a directly,
        // while other types read module.b and throw if it is null.
        when (type) {
            18 -> {
                val module = target as ga.k_2
                val eventMap = ModelMappers.mapFinancialConnectionsEvent(event)
                ga.Y.y(module.a, "onFinancialConnectionsEvent", eventMap)
            }

            else -> {
                val module = target as ga.t_2
                val eventMap = ModelMappers.mapFinancialConnectionsEvent(event)
                val context = module.b
                    ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
                ga.Y.y(context, "onFinancialConnectionsEvent", eventMap)
            }
        }
    }

    override fun invoke(listener: Any?) {
        when (type) {
            // Types 0 to 4 forward a value to a Player.Listener. Type 3 reads the player's
            // metadata at call time instead of a captured value.
            0 -> (listener as Player.Listener).onMediaMetadataChanged(target as MediaMetadata)
            1 -> (listener as Player.Listener).onAudioAttributesChanged(target as AudioAttributes)
            2 -> (listener as Player.Listener).onCues(target as CueGroup)
            3 -> (listener as Player.Listener).onMediaMetadataChanged((target as PlayerImpl.ComponentListener).player.mediaMetadata)
            4 -> (listener as Player.Listener).onMetadata(target as Metadata)
            6 -> {
                val counters = listener as b3.h
                val source = target as DecoderCounters
                // The counts are added rather than assigned, so repeated calls accumulate; for
                // example, 2 and then 3 dropped buffers raise x by 5.
                counters.x += source.droppedBufferCount
                counters.y += source.renderedOutputBufferCount
            }
            // A null error is accepted and stored as null.
            7 -> (listener as b3.h).n = (target as PlaybackException?)
            else -> (listener as b3.h).v = (target as MediaLoadData).dataType
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (type) {
            // The task's outcome is not examined. Type 12 hands the intent on, type 13 completes
            // the source with null, and other types cancel the future without interrupting it.
            12 -> e9.D_2.b(target as Intent)
            13 -> (target as e9.F_2).b.trySetResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    override fun onPaymentResult(paymentResult: PaymentResult) {
        val module = target as PaymentFlowFragment

        // On completion, the secrets are checked in a fixed order: payment, next-action payment,
        // setup, then next-action setup. The first non-null one is retrieved with payment_method
        // expanded. The two payment secrets share one result handler and the two setup secrets
        // share another, and an exception is thrown when none is set.
        if (paymentResult is PaymentResult.Completed) {
            val client = module.client
            val accountId = module.accountId
            val paymentSecret = module.paymentSecret
            if (paymentSecret != null) {
                val expand = listOf("payment_method")
                client.c(MultiTypeHolder(module, 22), ma.a0_2(client, paymentSecret, accountId, expand, null))
                return
            }
            val confirmationSecret = module.nextActionPaymentSecret
            if (confirmationSecret != null) {
                val expand = listOf("payment_method")
                client.c(MultiTypeHolder(module, 22), ma.a0_2(client, confirmationSecret, accountId, expand, null))
                return
            }
            val setupSecret = module.setupSecret
            if (setupSecret != null) {
                val expand = listOf("payment_method")
                client.c(S3.n_2(module, 25), ma.c0_2(client, setupSecret, accountId, expand, null))
                return
            }
            val setupConfirmationSecret = module.nextActionSetupSecret
                ?: throw Exception("Failed to create Payment Launcher. No client secret provided.")
            val expand = listOf("payment_method")
            client.c(S3.n_2(module, 25), ma.c0_2(client, setupConfirmationSecret, accountId, expand, null))
        } else if (paymentResult is PaymentResult.Canceled) {
            // Cancellation and failure both report to the module's callback and then run the same
            // teardown call on the host context.
            module.callback.resolve(ErrorPayloads.create("Canceled", null, null, null, null, null))

            // Teardown runs only after the callback has been resolved.
            module.dismissIfAttached(module.hostContext)
        } else if (paymentResult is PaymentResult.Failed) {
            module.callback.resolve((ErrorPayloads.fromException(paymentResult.throwable)))

            module.dismissIfAttached(module.hostContext)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    override fun onSuccess(result: Any?) {
        val callback = target
        when (type) {
            // Every branch passes the result to the target function.
            27 -> (callback as (Any?) -> Unit).invoke(result)
            28 -> (callback as (Any?) -> Unit).invoke(result)
            else -> (callback as (Any?) -> Unit).invoke(result)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // getResult rethrows an IOException failure directly, and a null bundle is reported as
        // service not available.
        val result: BaseBundle? = task.getResult(IOException::class.java) as Bundle?
        if (result == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        val registrationId = result.getString("registration_id")
        // A registration id takes precedence over an unregistered value, which takes precedence
        // over an error. A bundle holding both registration_id and error therefore returns the id.
        if (registrationId != null) {
            return registrationId
        }
        val unregistered = result.getString("unregistered")
        if (unregistered != null) {
            return unregistered
        }
        val error = result.getString("error")
        // The error RST becomes INSTANCE_ID_RESET, and any other error string becomes the
        // exception message unchanged.
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
            throw IOException(error)
        }
        // A bundle with none of the three keys is logged with a stack trace and then reported as
        // service not available.
        Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

}
