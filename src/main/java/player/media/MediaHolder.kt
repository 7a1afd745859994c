/*
 * Keeps two untyped slots, primary and secondary, whose contents depend on which constructor
 * filled them, and each method casts them to the types it needs, so a method called on an instance
 * built for a different use fails with ClassCastException. The slots also carry state between
 * calls: the edit path stores its latest TextFieldValue back into primary, and the extractor path
 * latches an AtomicBoolean in secondary once the extension class is missing. The other methods
 * read the slots without changing them, except unregister, which removes entries from the two
 * maps.
 */
package player.media

import Bf.V_2
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditingBuffer
import androidx.compose.ui.text.input.TextFieldValue
import androidx.media3.exoplayer.source.SampleQueue
import androidx.media3.extractor.DiscardingTrackOutput
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.TrackOutput

import cache.ItemsCache
import catalog.ItemsQuery
import catalog.ItemsSource

import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.zzda
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

import java.lang.reflect.Constructor
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import registry.RegistrationKey

import v7.B0_2
import v7.T_2
import v7.o0_2

class MediaHolder : ItemsSource, B0_2 {
    @JvmField
    var primary : Any? = null
    @JvmField
    var secondary : Any? = null

    /**
     * Built for requestInAppReview, which reads the manager from primary; the main-looper Handler
     * goes in secondary.
     */
    constructor (manager: r8.g) {
        primary = manager
        secondary = Handler(Looper.getMainLooper())
    }

    /**
     * Built for createExtractor; the flag starts false, so the first call still tries to load the
     * constructor.
     */
    constructor (loader: q3.c_2) {
        primary = loader
        secondary = AtomicBoolean(false)
    }

    constructor(o1: Any?, o2: Any?) {
        primary = o1
        secondary = o2
    }

    /**
     * Built for unregister: secondary maps each key to a value, and primary is keyed by that
     * value.
     */
    constructor ()  {
        primary = HashMap<Any, Any>()
        secondary = HashMap<Any, Any>()
    }

    /**
     * Leaves both slots null, so every method here fails until the fields are assigned.
     */
    constructor(int : Int)

    /**
     * Needs an EditingBuffer in secondary and the previous TextFieldValue in primary; commands are
     * applied in list order, and any failure stops the batch and is rethrown with the buffer
     * state.
     */
    fun applyEditCommands(commands: List<*>): TextFieldValue {
        val buffer = secondary as EditingBuffer
        // Declared outside the try so the catch still holds the last command cast when an
        // exception was thrown, and can pass it to the transform.
        var command: EditCommand? = null
        try {
            val size = commands.size
            for (i in 0 until size) {
                command = commands[i] as EditCommand
                command.applyTo(buffer)
            }
        } catch (e: Exception) {
            val message = buildString {
                append(
                    "Error while applying EditCommand batch to buffer (length=" + buffer.length +
                        ", composition=" + buffer.composition +
                        ", selection=" + TextRange(buffer.selectionStart, buffer.selectionEnd) + "):"
                )
                append('\n')
                commands.joinTo(this, "\n", transform = j4.u_2(16, command, this@MediaHolder))
            }
            throw RuntimeException(message, e)
        }
        val annotatedText = AnnotatedString(buffer.toString())
        val selection = TextRange(buffer.selectionStart, buffer.selectionEnd)
        // The computed selection range is reused only when the previous value's selection is not
        // reversed.
        val keptSelection = if (!(primary as TextFieldValue).selection.reversed) selection else null
        // Otherwise the selection is rebuilt from the max and min ends of the raw selection.
        val newSelection = keptSelection ?: TextRange(selection.max, selection.min)
        // Example: if the previous selection was reversed, a buffer selection of 2..5 becomes
        // TextRange(5, 2), so the new value keeps the reversed direction.
        val value = TextFieldValue(annotatedText, newSelection, buffer.composition)
        // Stored back so the next batch checks its direction against this value.
        primary = value
        return value
    }

    /**
     * Works only when secondary holds a V_2.
     */
    override fun b(): V_2 {
        return secondary as V_2
    }

    fun createExtractor(vararg args: Any?): Extractor? {
        val disabled = secondary as AtomicBoolean
        var constructor: Constructor<*>? = null
        // The lock serialises the lookup, so the disabled flag is set before another thread can
        // retry it.
        synchronized(disabled) {
            if (!disabled.get()) {
                constructor = try {
                    (primary as q3.c_2).a()
                } catch (unused: ClassNotFoundException) {
                    // A missing extension disables further attempts.
                    disabled.set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }
        // Null either once the flag is set or when the lookup returned null; the constructor is
        // looked up again on each call while the flag stays false.
        val extractorConstructor = constructor ?: return null
        return try {
            // The args must match the constructor's parameters; a mismatch or a throwing
            // constructor comes back as IllegalStateException.
            extractorConstructor.newInstance(*args) as Extractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    override suspend fun fetchItems(
        query: ItemsQuery
    ): List<*>? {
        // A null query key gives null, while a key missing from the cache gives an empty list.
        return query.key?.let { ((primary as ItemsCache).items.get(it) ?: emptyList<Any>()) as List<*> }
    }

    /**
     * A RemoteException from the forward is logged when the service's field a is set, and
     * otherwise dropped without a trace.
     */
    fun interceptEvent(origin: String, name: String, params: Bundle, timestamp: Long) {
        try {
            (primary as zzda).zze(origin, name, params, timestamp)
        } catch (e: RemoteException) {
            val scion: o0_2? = (secondary as AppMeasurementDynamiteService).a
            if (scion != null) {
                val logger: T_2 = scion.f
                o0_2.l(logger)
                logger.j.b(e, "Event interceptor threw exception")
            }
        }
    }

    /**
     * An unknown key gives null here, so primary.remove(null) is called and removes a null-keyed
     * entry if one exists.
     */
    fun unregister(key: RegistrationKey) {
        val reverse = secondary as HashMap<Any?, Any?>
        val value = reverse.get(key)
        reverse.remove(key)
        (primary as HashMap<Any?, Any?>).remove(value)
    }

    fun requestInAppReview(): Task<*> {
        val manager = primary as r8.g
        val args = arrayOfNulls<Any>(1)
        args[0] = manager.b
        val logger = r8.g.c
        logger.a("requestInAppReview (%s)", args)
        val service = manager.a
        // With no service, the call returns a task that has already failed with status code -1
        // instead of posting any work.
        if (service == null) {
            val noArgs = arrayOfNulls<Any>(0)
            // Logs only if priority 6, which is Log.ERROR, is enabled for the tag.
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e(
                    "PlayCore",
                    O9.e_2.c(logger.a, "Play Store app is either not installed or not the official version", noArgs)
                )
            }
            val locale: Locale = Locale.getDefault()
            val errorCode: Int = -1
            val errorNames = t8.a_2.a
            val errorKey: Int = -1
            val errorMessage = String.format(
                locale, "Review Error(%d): %s", errorCode,
                if (!errorNames.containsKey(errorKey)) ""
                else (errorNames.get(errorKey) as String) +
                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                    (t8.a_2.b.get(errorKey) as String) + ")"
            )
            val status = Status(-1, errorMessage, null)
            return Tasks.forException<Any>(r8.a_2(status))
        }
        // The task finishes only when the posted work or its callback completes the source.
        val taskCompletionSource = TaskCompletionSource<Any>()
        val callback = r8.e_2(manager, taskCompletionSource, taskCompletionSource)
        service.a().post(s8.h(service, taskCompletionSource, taskCompletionSource, callback))
        return taskCompletionSource.task
    }

    /**
     * Returns the output at the index where the track type first matches; an unmatched type is
     * logged and gets a fresh DiscardingTrackOutput.
     */
    fun getTrackOutput(trackType: Int): TrackOutput {
        (primary as IntArray).forEachIndexed { i, type ->
            if(type == trackType) return  (secondary as Array<SampleQueue>)[i]
        }
        // Reached only after every entry of primary was checked; a match at index i needs
        // secondary to hold at least i + 1 queues.
        androidx.media3.common.util.Log.e("BaseMediaChunkOutput", "Unmatched track of type: $trackType")
        return DiscardingTrackOutput()
    }
}
