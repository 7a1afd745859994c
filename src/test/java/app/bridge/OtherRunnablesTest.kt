/*
 * Runs DispatchRunnable with codes 1, 4, 8, 12, 15, 16, 17 and 28. For each, it checks that one
 * argument is handed to, or acted on by, the other. Every case runs directly on the test thread,
 * and each asserts only the effect on the objects passed in.
 */
package app.bridge

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.razorpay.razorpay_flutter.RazorpayDelegate
import fonts.FontCallback
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService
import java.util.function.IntConsumer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import transition.ViewTagger
import util.ValueHolder
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class OtherRunnablesTest {

    @Test
    fun theRemainingRunnablesHandOnWhatTheyCarry() {
        val service = Robolectric.buildService(JobInfoSchedulerService::class.java).get()
        DispatchRunnable(1, service, null).run()
        // The service is told its job is finished.
        assertTrue(shadowOf(service).isJobFinished)

        val controller = Robolectric.buildActivity(ComponentActivity::class.java)
        val backDispatcher = OnBackPressedDispatcher()
        // Runs against the built but not yet created activity; the check below comes after create.
        DispatchRunnable(4, controller.get(), backDispatcher).run()
        controller.create()
        // The dispatcher's invokedDispatcher field is private, so it is read by reflection.
        val invoker = OnBackPressedDispatcher::class.java.getDeclaredField("invokedDispatcher").apply { isAccessible = true }
        assertSame(controller.get().onBackInvokedDispatcher, invoker.get(backDispatcher))

        val intent = Intent("message")
        val latch = CountDownLatch(1)
        DispatchRunnable(8, intent, latch).run()
        assertEquals(0, latch.count)
        // The latch reaches zero, and the intent is the last one recorded as handled.
        assertSame(intent, FlutterFirebaseMessagingBackgroundService.i.handled.last())

        val context = RuntimeEnvironment.getApplication()
        val views = arrayOf(View(context), View(context))
        views.forEach { it.setTag(0x7f0b0002, "end") }
        DispatchRunnable(12, ViewTagger(0x7f0b0001, 0x7f0b0002), views).run()
        // Every view gains a Long under the first tag key and loses its tag under the second.
        assertTrue(views.all { it.getTag(0x7f0b0001) is Long && it.getTag(0x7f0b0002) == null })

        var font: Typeface? = null
        DispatchRunnable(15, object : FontCallback() {
            override fun onFontRetrieved(typeface: Typeface?) { font = typeface }
            override fun onFontRetrievalFailed(reason: Int) {}
        }, Typeface.MONOSPACE).run()
        // The callback receives the typeface it was given.
        assertSame(Typeface.MONOSPACE, font)

        var sunk = 0
        DispatchRunnable(16, ValueHolder { 7 }, IntConsumer { sunk = it }).run()
        // The supplier's 7 reaches the consumer.
        assertEquals(7, sunk)

        val out = ByteArrayOutputStream()
        DispatchRunnable(17, ByteArrayInputStream(byteArrayOf(1, 2, 3)), out).run()
        // All three bytes are copied from the input stream to the output.
        assertArrayEquals(byteArrayOf(1, 2, 3), out.toByteArray())

        val delegate = RazorpayDelegate()
        DispatchRunnable(28, delegate, "paid").run()
        // The delegate records the result passed to it.
        assertEquals(listOf("paid"), delegate.results)
    }
}
