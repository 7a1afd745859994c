/*
 * Holds shared Robolectric helpers for opening activities and reading their Compose semantics and
 * results, plus tests for the manage, CVC and form screens. Each test opens a screen with extras,
 * reads the texts it shows, and acts through clicks or the SetText action. It then checks the
 * finishing state, the result code and the result extras. The helpers are top-level, so
 * LinkScreenTest uses them too.
 */
package app.paymentui.compose

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.compose.click
import app.compose.idle
import app.compose.node
import app.compose.nodes
import app.compose.texts
import com.stripe.android.paymentelement.embedded.form.FormActivity
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionActivity
import form.FormState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Builds an explicit intent for the type and adds each extra as a String, or else as a Parcelable.
 * Any other value fails the cast with ClassCastException. It then drives the activity to resumed
 * and idles the looper so the first composition is done.
 */
fun <T : ComponentActivity> open(type: Class<T>, vararg extras: Pair<String, Any>): T {
    val intent = Intent(RuntimeEnvironment.getApplication(), type)
    extras.forEach { (key, value) -> if (value is String) intent.putExtra(key, value) else intent.putExtra(key, value as android.os.Parcelable) }
    return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
}

/**
 * Matches a node whose content description list is exactly this one string. first throws
 * NoSuchElementException when no node matches.
 */
fun ComponentActivity.described(description: String) =
    nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(description) }

/**
 * Reads, through the Robolectric shadow, the code and intent the activity passed to setResult.
 */
fun ComponentActivity.result(): Pair<Int, Intent?> = shadowOf(this).run { resultCode to resultIntent }

@RunWith(RobolectricTestRunner::class)
class SheetScreensTest {
    @Test
    fun manageScreenShowsItsScreensUntilClosedBackAndCloseSendTheirEvents() {
        // A thunk built on a never-created activity with kind 2 must reject it with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { ManageActivityThunk(Robolectric.buildActivity(ManageActivity::class.java).get(), 2).invoke() }
        val activity = open(ManageActivity::class.java, "extra_activity_args" to ManageActivityArgs("Manage cards", listOf("Visa 4242", "Amex 0005")))
        assertEquals(listOf("Manage cards", "Visa 4242", "Amex 0005"), activity.texts())
        activity.node("Amex 0005").click()
        assertEquals(listOf("Amex 0005"), activity.texts())
        // Back returns to the list instead of finishing. idle lets the recomposition land before
        // the texts are read.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(listOf("Manage cards", "Visa 4242", "Amex 0005"), activity.texts())
        activity.described("Close").click()
        // Close finishes with RESULT_OK and the content is cleared, so no text remains.
        assertEquals(listOf(true, Activity.RESULT_OK, emptyList<String>()), listOf(activity.isFinishing, activity.result().first, activity.texts()))
    }

    @Test
    fun cvcScreenShowsTheCardTypingUpdatesTheCvcConfirmAndCloseEndIt() {
        // A local factory, because the close path needs a fresh activity after the first one has
        // finished.
        fun cvcScreen() = open(CvcRecollectionActivity::class.java, "extra_last_four" to "4242", "extra_brand" to "visa")
        val activity = cvcScreen()
        assertEquals(listOf("Confirm your CVC", "Visa •••• 4242", "Confirm"), activity.texts())
        // The field is found by its CVC content description and typed into through SetText.
        activity.described("CVC").config[SemanticsActions.SetText].action!!(AnnotatedString("123"))
        idle()
        assertEquals("123", activity.described("CVC").config[SemanticsProperties.EditableText].text)
        activity.node("Confirm").click()
        // Confirm returns RESULT_OK with the typed CVC under extra_cvc.
        assertEquals(listOf(true, Activity.RESULT_OK, "123"), activity.result().let { listOf(activity.isFinishing, it.first, it.second!!.getStringExtra("extra_cvc")) })
        val closed = cvcScreen()
        closed.described("Close").click()
        assertEquals(listOf(true, Activity.RESULT_CANCELED), listOf(closed.isFinishing, closed.result().first))
    }

    @Test
    fun formScreenShowsTheFormCancelFinishesConfirmConfirms() {
        fun formScreen() = open(FormActivity::class.java, "extra_title" to "Card", "extra_form" to FormState(mapOf("name" to "Ann", "zip" to "10001")))
        val activity = formScreen()
        assertEquals(listOf("Card", "name", "Ann", "zip", "10001", "Confirm"), activity.texts())
        // Opening the form alone yields exactly one event, show_new_payment_option_form.
        assertEquals(listOf("show_new_payment_option_form"), activity.Q.events)
        activity.node("Confirm").click()
        val (code, data) = activity.result()
        // The confirmed form comes back as a parcelable FormState under extra_form, holding the
        // values it was opened with.
        assertEquals(listOf(true, Activity.RESULT_OK, mapOf("name" to "Ann", "zip" to "10001")), listOf(activity.isFinishing, code, (data!!.getParcelableExtra<FormState>("extra_form"))!!.values))
        val cancelled = formScreen()
        // Close cancels instead of confirming.
        cancelled.described("Close").click()
        assertEquals(listOf(true, Activity.RESULT_CANCELED), listOf(cancelled.isFinishing, cancelled.result().first))
    }
}
