/*
 * Exercises MediaHolder through several constructors, each giving the holder a different job. It
 * applies edit commands to a text buffer, exposes a state flow, and keeps a two-way registry. It
 * also creates extractors from a constructor lookup, fetches cached items, intercepts analytics
 * events, requests an in-app review and hands out track outputs. Each case builds a holder from
 * its inputs and checks a return value or the message of a thrown exception.
 */
package player.media

import android.os.Bundle
import android.os.RemoteException
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditingBuffer
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.media3.exoplayer.source.SampleQueue
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.extractor.DiscardingTrackOutput
import androidx.media3.extractor.mp3.Mp3Extractor
import cache.ItemsCache
import catalog.ItemsQuery
import com.google.android.gms.internal.measurement.zzda
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import registry.RegistrationKey

@RunWith(RobolectricTestRunner::class)
class MediaHolderTest {
    /**
     * The !! makes a block that completes normally fail with a NullPointerException, so every use
     * also asserts that something was thrown.
     */
    private fun failure(block: () -> Unit) = runCatching(block).exceptionOrNull()!!

    /**
     * The anonymous subclass overrides a() to return the given constructor, or to throw what the
     * lookup throws, so createExtractor sees either outcome.
     */
    private fun loader(constructor: () -> java.lang.reflect.Constructor<*>) = MediaHolder(object : q3.c_2(0) {
        override fun a() = constructor()
    })

    @Test
    fun editCommands() {
        val holder = MediaHolder(TextFieldValue("", TextRange(0)), EditingBuffer(AnnotatedString("abc"), TextRange(0)))
        // The holder's empty primary text is replaced by the buffer's "abc", and the selection
        // comes from the command: 1 to 2.
        assertEquals(TextFieldValue("abc", TextRange(1, 2)), holder.applyEditCommands(listOf(SetSelectionCommand(1, 2))))
        holder.primary = TextFieldValue("abc", TextRange(2, 0))
        // With the primary selection reversed (2 then 0), the same SetSelectionCommand(1, 2) is
        // expected back as TextRange(2, 1), keeping the reversed direction.
        assertEquals(TextRange(2, 1), holder.applyEditCommands(listOf(SetSelectionCommand(1, 2))).selection)
        val failing = object : EditCommand {
            override fun applyTo(buffer: EditingBuffer) = throw IllegalStateException("no")
            override fun toString() = "Failing"
        }
        // The batch fails at its second command; the message shows the buffer after the first
        // command (selection 3, 3), indents the commands applied before, and marks the failing one
        // with ">".
        val error = failure { holder.applyEditCommands(listOf(SetSelectionCommand(3, 3), failing)) }
        assertEquals(
            "Error while applying EditCommand batch to buffer (length=3, composition=null, selection=TextRange(3, 3)):\n   SetSelectionCommand(start=3, end=3)\n > Failing",
            error.message,
        )
    }

    @Test
    fun stateFlowAndRegistry() {
        val state = MutableStateFlow<Any?>(1)
        // The state changes only after b() is called, yet the returned flow reads 2, so it follows
        // later updates rather than holding a copy.
        val flow = MediaHolder(null, Bf.V_2(state)).b().also { state.value = 2 }
        assertEquals(2, flow.value)

        val registry = MediaHolder()
        // primary and secondary serve as the forward and reverse maps of the registry.
        val (forward, reverse) = listOf(registry.primary, registry.secondary).map { it as HashMap<Any?, Any?> }
        // Registers two keys under "0" and "1" in both directions.
        val keys = List(2) { RegistrationKey().also { key -> forward["$it"] = key; reverse[key] = "$it" } }
        registry.unregister(keys[0])
        // Unregistering keys[0] removes it from both maps, leaving only the "1" entries.
        assertEquals(mapOf("1" to keys[1]) to mapOf(keys[1] to "1"), forward to reverse)
    }

    @Test
    fun extractorsItemsEventsReviewAndTracks() = runBlocking {
        // No FLAC extension here.
        assertNull(MediaHolder(q3.c_2(0)).createExtractor())
        val mp3 = loader { Mp3Extractor::class.java.getConstructor() }
        assertTrue(mp3.createExtractor() is Mp3Extractor)
        // Asking for extractor 1 from the same loader is expected to fail with this message.
        assertEquals("Unexpected error creating extractor", failure { mp3.createExtractor(1) }.message)
        // A constructor lookup that throws NoSuchMethodException surfaces as "Error instantiating
        // extension".
        assertEquals("Error instantiating extension", failure { loader { throw NoSuchMethodException() }.createExtractor() }.message)

        val items = MediaHolder(ItemsCache(mapOf("k" to listOf(1))), null)
        // A cached key yields its list, an unknown key an empty list, and a null key null.
        assertEquals(listOf(listOf(1), emptyList<Any>(), null), listOf("k", "x", null).map { items.fetchItems(ItemsQuery(it)) })

        val events = mutableListOf<Any?>()
        val service = AppMeasurementDynamiteService().apply { a = v7.o0_2(v7.T_2(), v7.i1_2()) }
        // The listener throws RemoteException for "x". interceptEvent does not let it escape, and
        // the expected list ends with a message read from the service's single logged entry.
        val interceptor = MediaHolder(zzda { _, name, _, _ -> if (name == "x") throw RemoteException() else events += name }, service)
        listOf("open", "x").forEach { interceptor.interceptEvent("app", it, Bundle(), 1L) }
        assertEquals(listOf("open", "Event interceptor threw exception"), events + service.a!!.f.j.entries.single()[1])

        // No Play Store: the request fails at once.
        val review = MediaHolder(r8.g(null, "app.test")).requestInAppReview().exception!!.message!!
        // Only the message's start and end are compared.
        assertTrue(review.startsWith("-1: Review Error(-1): PLAY_STORE_NOT_FOUND (https://") && review.endsWith("#PLAY_STORE_NOT_FOUND)"))

        val queues = Array(2) { SampleQueue.createWithoutDrm(DefaultAllocator(true, 16)) }
        val tracks = MediaHolder(intArrayOf(1, 2), queues)
        // Ids 1 and 2 map to the queues by position, so id 2 gives queues[1], while the unknown id
        // 3 gets a DiscardingTrackOutput.
        assertEquals(listOf(queues[1], true), listOf(tracks.getTrackOutput(2), tracks.getTrackOutput(3) is DiscardingTrackOutput))
    }
}
