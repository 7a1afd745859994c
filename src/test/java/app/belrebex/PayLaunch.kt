package app.belrebex

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import core.ObjectFactory
import model.SdkContext
import models.B2bPgV2RequestInternal
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Launch helpers shared by the tests and the start run.

const val UPI_APP = "com.example.upi"

/**
 * The activity test checks that this card number never appears in what is sent.
 */
val CARD_REQUEST = B2bPgV2RequestInternal(
    "sample-token",
    """{"type":"CARD","cardDetails":{"cardNumber":"4111111111111111","cvv":"123","cardHolderName":"A Payer",""" +
        """"expiry":{"month":"12","year":"2030"}},"merchantUserId":"U1"}""",
    "CARD",
)

/**
 * This request carries only a type, so the answer decides which state is shown.
 */
val UPI_INTENT_REQUEST = B2bPgV2RequestInternal("sample-token", """{"type":"UPI_INTENT"}""", "UPI_INTENT")

/** The start's intent for [request], against the gateway at [baseUrl]. */
fun payIntent(baseUrl: String, request: B2bPgV2RequestInternal): Intent =
    Intent(RuntimeEnvironment.getApplication(), BelreBexActivity::class.java)
        .putExtra("request", request)
        .putExtra("openIntentWithApp", UPI_APP)
        .putExtra("sdk_context", SdkContext(hashMapOf("sdkVersion" to "1")))
        .putExtra("data_factory", ObjectFactory(hashMapOf("baseUrl" to baseUrl)))

/** Runs the main looper until [done] holds; the gateway calls run on other threads. */
fun idleUntil(done: () -> Boolean) {
    // Waiting is capped at 30 seconds, and check then throws IllegalStateException with "timed
    // out".
    val end = System.currentTimeMillis() + 30_000
    while (true) {
        // Each pass runs the main looper's queued work and then sleeps 10 ms so the gateway
        // threads can progress.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

/**
 * ViewModelProvider returns the activity's own view model instance, not a new one.
 */
internal fun BelreBexActivity.viewModel() = ViewModelProvider(this)[BelreBexViewModel::class.java]

/** Starts the app with [intent] and waits for the first state it shows. */
fun startAndWait(intent: Intent): BelreBexActivity =
    Robolectric.buildActivity(BelreBexActivity::class.java, intent).setup().get().also { activity ->
        idleUntil { activity.viewModel().actionLiveData.value != null }
    }
