/*
 * Unit tests for small helpers, each called directly with its return value, thrown exception or
 * changed Android object checked. They cover email sign-in link parsing, the certificate message
 * channel, the L-tree hash reduction, window, picker, key and focus helpers, and value helpers for
 * JSON booleans, index and range checks, bit extraction and geometry. The window test rewrites
 * Build.VERSION.SDK_INT and restores it in finally so later tests see the normal level.
 */
package app.compose.helpers

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.http.SslCertificate
import android.os.Build
import android.view.KeyEvent
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.*
import app.compose.*
import bridge.JsonWrapper
import channels.Messenger
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import webkit.PigeonApiSslCertificate
import xmss.*

@RunWith(RobolectricTestRunner::class)
class HelpersTest {

    @Test
    fun emailLinkCredentialOnlyForSignInLinks() {
        // Only a link in signIn mode that carries an oobCode is accepted, and it is kept
        // unchanged.
        val link = "https://app.example/__/auth/action?apiKey=k&oobCode=c&mode=signIn"
        assertEquals(link, credentialWithEmailLink("a@b.c", link).signInLink)
        // Three rejected inputs: another mode, no oobCode, and an empty string.
        for (bad in listOf(link.replace("signIn", "resetPassword"), link.replace("&oobCode=c", ""), "")) {
            assertThrows(IllegalArgumentException::class.java) { credentialWithEmailLink("a@b.c", bad) }
        }
    }

    @Test
    fun certificateChannelRepliesWrapsErrorsAndClears() {
        val messenger = Messenger()
        // Each channel name is this prefix plus the method name.
        val prefix = "dev.flutter.pigeon.webview_flutter_android.SslCertificate."
        // getIssuedTo throws on purpose so the error reply can be checked.
        setUpSslCertificateApi(messenger, object : PigeonApiSslCertificate(null) {
            override fun getIssuedTo(pigeonInstance: SslCertificate) = throw IllegalStateException("no subject")
        })
        val certificate = SslCertificate("CN=to", "CN=by", Date(1000), Date(2000))
        fun ask(name: String) = messenger.send(prefix + name, listOf(certificate)) as List<*>
        assertEquals("by", (ask("getIssuedBy")[0] as SslCertificate.DName).cName)
        assertEquals(listOf(2000L), ask("getValidNotAfterMsSinceEpoch"))
        assertEquals(listOf(1000L), ask("getValidNotBeforeMsSinceEpoch"))
        // The certificate is built from names and dates only, so it has no X509 certificate to
        // return.
        assertEquals(listOf(null), ask("getX509Certificate"))
        // An error reply starts with the exception's simple class name, then its toString.
        assertEquals(listOf("IllegalStateException", "java.lang.IllegalStateException: no subject"), ask("getIssuedTo").take(2))
        // Passing null removes every handler the setup registered.
        setUpSslCertificateApi(messenger, null)
        assertTrue(messenger.handlers.isEmpty())
    }

    @Test
    fun lTreeCombinesNodesLevelByLevelAndRejectsBadPairs() {
        val wots = WotsPlus(WotsPlusParameters(3, 32), ByteArray(32) { 7 })
        val keys = WotsPlusPublicKey(Array(3) { i -> ByteArray(32) { i.toByte() } })
        fun at(height: Int) = LTreeAddress(LTreeAddress.Builder().apply { lTreeAddress = 5; treeHeight = height })
        val nodes = keys.key.map { XmssNode(it, 0) }
        // Three leaves: level one combines nodes 0 and 1 at height 0, node 2 is carried up, and
        // level two combines that result with node 2 at height 1. The address given to lTree
        // carries height 9, so lTree sets each level's height itself.
        val expected = randomizeHash(wots, randomizeHash(wots, nodes[0], nodes[1], at(0)), nodes[2], at(1))
        val root = lTree(wots, keys, at(9))
        assertEquals(expected.value.toList(), root.value.toList())
        assertEquals(0, root.height)
        // A null input gives a NullPointerException, and inputs of different heights an
        // IllegalStateException.
        assertThrows(NullPointerException::class.java) { randomizeHash(wots, null, nodes[0], at(0)) }
        assertThrows(IllegalStateException::class.java) { randomizeHash(wots, nodes[0], XmssNode(nodes[1].value, 1), at(0)) }
    }

    @Test
    fun windowsPickersKeysAndFocus() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val window = activity.window
        setDecorFitsSystemWindows(window, false)
        assertEquals(false, ReflectionHelpers.getField<Boolean>(window, "mDecorFitsSystemWindows"))
        // API 29 sends the helper down the systemUiVisibility path: false adds flags to the
        // existing 1, and true clears them back to 1.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        try {
            window.decorView.systemUiVisibility = 1
            setDecorFitsSystemWindows(window, false)
            assertEquals(0x701, window.decorView.systemUiVisibility)
            setDecorFitsSystemWindows(window, true)
            assertEquals(1, window.decorView.systemUiVisibility)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }

        // With no activity registered for the picker intent, nothing is resolved.
        assertNull(activity.resolvePickImagesActivity())
        val picker = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "system.picker"; name = "Picker"; applicationInfo = ApplicationInfo().apply { flags = ApplicationInfo.FLAG_SYSTEM } }
        }
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent("androidx.activity.result.contract.action.PICK_IMAGES"), picker)
        assertEquals("Picker", activity.resolvePickImagesActivity()?.activityInfo?.name)
        // ImageAndVideo maps to null rather than to a single MIME type.
        assertEquals(listOf("image/*", "video/*", null, "image/png"),
            listOf(PickVisualMedia.ImageOnly, PickVisualMedia.VideoOnly, PickVisualMedia.ImageAndVideo, PickVisualMedia.SingleMimeType("image/png")).map(::mimeTypeFor))
        // DOWN maps to 2, UP to 1 and any other action to 0.
        assertEquals(listOf(2, 1, 0), listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP, KeyEvent.ACTION_MULTIPLE).map { keyEventToAction(KeyEvent(it, 0)) })

        val first = EditText(activity)
        val second = EditText(activity)
        activity.setContentView(android.widget.LinearLayout(activity).apply { addView(first); addView(second) })
        second.focusAndHideKeyboard()
        assertTrue(second.isFocused)
        // The deferred request only takes effect once the looper runs.
        requestFocusDeferred(first)
        assertFalse(first.isFocused)
        idle()
        assertTrue(first.isFocused)
        var moves = 0
        val failing = object : FocusManager {
            override fun clearFocus(force: Boolean) = Unit
            // moveFocusSafely swallows the throw; moves shows moveFocus was called exactly once.
            override fun moveFocus(focusDirection: FocusDirection): Boolean = throw IllegalStateException().also { moves++ }
        }
        failing.moveFocusSafely(FocusDirection.Next)
        assertEquals(1, moves)
    }

    @Test
    fun valueHelpers() {
        val json = JsonWrapper(JSONObject("""{"a":false,"b":"true"}"""))
        // A real false is kept, the string "true" reads as true, and a missing key takes the
        // default.
        assertEquals(listOf(false, true, true), listOf(json.optBooleanOr("a", true), json.optBooleanOr("b", false), json.optBooleanOr("c", true)))
        checkIndex(1, listOf(1, 2))
        // An index equal to the size is out of bounds, and the message names the list size.
        assertEquals("Index 2 is out of bounds. The list has 2 elements.", assertThrows(IndexOutOfBoundsException::class.java) { checkIndex(2, listOf(1, 2)) }.message)
        // A range from 2 to 2 on a list of 2 is an empty range at the end and is accepted.
        checkRange(2, 2, listOf(1, 2))
        // from greater than to is an argument error, while a negative start or an end beyond the
        // size is out of bounds.
        assertThrows(IllegalArgumentException::class.java) { checkRange(5, 3, listOf(1)) }
        assertThrows(IndexOutOfBoundsException::class.java) { checkRange(-1, 0, listOf(1)) }
        assertThrows(IndexOutOfBoundsException::class.java) { checkRange(0, 2, listOf(1)) }
        // Entries with null values are dropped and the map's order is kept.
        assertEquals(listOf("c" to 3, "a" to 1), mapOf("c" to 3, "b" to null, "a" to 1).filterNotNullTuples().toList())
        // 0x3E0 is 31 shifted left by five, so reading from bit five gives back 31.
        assertEquals(31, extractBits(0x3E0, 5))
        // The value lands in the upper 32 bits, and -1 keeps its sign.
        assertEquals(listOf(3L shl 32, -1L shl 32), listOf(packHorizontal(3), packHorizontal(-1)))
        assertEquals(Rect(1f, 2f, 4f, 6f), Offset(1f, 2f).toRect(Size(3f, 4f)))
    }

    @Test
    fun collectStateFollowsTheFlowAndThePaneScrollStartsAtTheTop() {
        val flow = MutableStateFlow("first")
        // The pane scroll state starts at 0, so the text is the flow value followed by 0.
        val activity = show { BasicText(flow.collectState().value + rememberPaneScrollState().value) }
        assertEquals(listOf("first0"), activity.texts())
        // Setting the flow recomposes the text with the new value after the looper runs.
        flow.value = "second"
        idle()
        assertEquals(listOf("second0"), activity.texts())
    }
}
