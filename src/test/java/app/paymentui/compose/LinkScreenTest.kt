/*
 * Drives LinkActivity under Robolectric and checks how leaving it, or getting past its
 * verification dialog, shows up in the activity result and the visible text. The exit tests use
 * the shared open helper and read the result through sent. The verification test builds its own
 * intent so the dialog shows at start, and takes the expected code from the view model so it can
 * enter a wrong code before the right one.
 */
package app.paymentui.compose

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.compose.click
import app.compose.composeRoot
import app.compose.idle
import app.compose.node
import app.compose.texts
import com.stripe.android.link.LinkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LinkScreenTest {
    /**
     * Both exit paths report with RESULT_CANCELED. The payload is the EXTRA_RESULT extra cast to
     * Mb.i_2, and the tests compare the pair of its reason and linkAccountUpdate. The !! fails the
     * test if no result intent was set.
     */
    private fun LinkActivity.sent(): Pair<Mb.h, Mb.b_2> {
        assertEquals(Activity.RESULT_CANCELED, result().first)
        val result = result().second!!.getSerializableExtra(LinkActivity.EXTRA_RESULT) as Mb.i_2
        return result.reason to result.linkAccountUpdate
    }

    @Test
    fun backEndsTheActivityWithTheBackPressedReasonAndTheAccount() {
        val link = open(LinkActivity::class.java, "extra_email" to "a@b.c")
        link.described("Back").click()
        assertTrue(link.isFinishing)
        // The account update keeps the email given in the launch extra.
        assertEquals(Mb.h.BackPressed to Mb.b_2("a@b.c"), link.sent())
    }

    @Test
    fun logOutEndsTheActivityLoggedOut() {
        val link = open(LinkActivity::class.java, "extra_email" to "a@b.c")
        link.node("Log out").click()
        assertTrue(link.isFinishing)
        // After log out, the account update carries null instead of the email.
        assertEquals(Mb.h.LoggedOut to Mb.b_2(null), link.sent())
    }

    @Test
    fun verificationRefusesAnotherCodeAndConfirmsTheSentOneBeforeTheContent() {
        val intent = Intent().putExtra(LinkActivity.EXTRA_EMAIL, "a@b.c").putExtra(LinkActivity.EXTRA_START_WITH_VERIFICATION_DIALOG, true)
        // setup drives the activity to resumed, and idle runs pending main-looper work so the
        // dialog is composed before it is looked up.
        val link = Robolectric.buildActivity(LinkActivity::class.java, intent).setup().get().also { idle() }
        val dialog = ShadowDialog.getLatestDialog()
        fun nodes() = dialog.window!!.decorView.composeRoot().semanticsOwner.getAllSemanticsNodes(true)
        fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
        fun enter(code: String) {
            // Typing goes through the SetText action of the first node that has one. idle then
            // recomposes before the Verify node is searched, so the click acts on the entered
            // code.
            nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(code))
            idle()
            nodes().first { "Verify" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }.click()
        }
        val code = link.activityViewModel!!.component.verificationService.sentCodes.getValue("a@b.c")
        // Appending a digit to the reversed code makes it one character longer, so it can never
        // equal the sent code, even if the code reads the same backwards: 1221 becomes 12210.
        enter(code.reversed() + "0")
        assertTrue("That code is incorrect" in texts())
        // A rejected code must leave the activity's own content hidden.
        assertFalse("Log out" in link.texts())
        enter(code)
        assertFalse(dialog.isShowing)
        assertEquals(listOf("a@b.c", "Log out"), link.texts())
    }
}
