/*
 * Exercises three helpers inside a Robolectric activity. First, the system-bar colour coroutines,
 * started from LaunchedEffect so they run once the composition is attached to a window. Second, a
 * drawable loader, checked by polling the main looper until its callback fires there. Third, an
 * activity-result caller, checked against a registry that answers each launch synchronously, so
 * results arrive before the assertions read them.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.app.ActivityOptionsCompat
import app.compose.idle
import app.compose.show
import com.google.accompanist.systemuicontroller.AndroidSystemUiController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import theme.SystemBarColors

@RunWith(RobolectricTestRunner::class)
class SystemBarsAndLoadersTest {

    @Test
    fun barCoroutinesSetTheWindowsBarColours() {
        // This float state is handed to the status bar coroutine. At 0.5 it becomes the alpha of
        // the red status bar colour.
        val alpha = mutableFloatStateOf(0.5f)
        val activity = show {
            val view = LocalView.current
            // remember keeps one controller across recompositions, built on the activity's own
            // window.
            val controller = remember { AndroidSystemUiController(view, (view.context as Activity).window) }
            LaunchedEffect(Unit) { NavigationBarColorCoroutine(controller).run() }
            LaunchedEffect(Unit) { StatusBarColorCoroutine(controller, SystemBarColors(Color.Red), alpha).run() }
        }
        assertEquals(Color.Transparent.toArgb(), activity.window.navigationBarColor)
        assertEquals(Color.Red.copy(alpha = 0.5f).toArgb(), activity.window.statusBarColor)
    }

    @Test
    fun drawableLoaderLoadsOffTheMainThreadAndNotifiesOnIt() {
        val loaded = ColorDrawable(0xFF00FF00.toInt())
        var notifiedOnMain = false
        // The lambda produces the drawable. The test expects it to run off the main thread, with
        // the invalidate posted back to the main looper.
        val owner = DrawableLoader { loaded }
        owner.callback = object : Drawable.Callback {
            override fun invalidateDrawable(who: Drawable) {
                // Records whether the notification arrived on the main looper. A call from a
                // worker thread leaves the flag false.
                notifiedOnMain = Looper.myLooper() == Looper.getMainLooper()
            }
            override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {}
            override fun unscheduleDrawable(who: Drawable, what: Runnable) {}
        }
        // Polls for up to 20 seconds. Sleeping gives the worker time, and idle() drains the main
        // looper so a posted invalidate is delivered.
        val deadline = System.currentTimeMillis() + 20_000
        while (!notifiedOnMain && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            idle()
        }
        assertTrue(notifiedOnMain)
        assertSame(loaded, owner.drawable)
    }

    @Test
    fun callerRegistersUnderTheFlowControllerKeyInEitherRegistry() {
        val results = mutableListOf<Any?>()
        val owned = ImmediateRegistry()
        val given = ImmediateRegistry()
        val caller = RegistryOwnerActivityResultCaller(object : ActivityResultRegistryOwner {
            override val activityResultRegistry: ActivityResultRegistry = owned
        })
        // With no registry argument, the caller registers in the owner's registry. The next call
        // passes its own registry instead.
        caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { results += it.resultCode }.launch(Intent())
        caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), given) { results += it.resultCode }.launch(Intent())
        assertEquals(listOf<Any?>(Activity.RESULT_OK, Activity.RESULT_OK), results)
        // Both registrations use the key FlowController_ plus the contract's class name, so each
        // registry ends with exactly one key.
        val key = "FlowController_" + ActivityResultContracts.StartActivityForResult::class.java.name
        assertEquals(listOf(key), owned.keys())
        assertEquals(listOf(key), given.keys())
    }

    /** A registry that answers each launch at once with RESULT_OK. */
    private class ImmediateRegistry : ActivityResultRegistry() {
        override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
            // Dispatching inside onLaunch delivers the result to the registered callback before
            // launch returns.
            dispatchResult(requestCode, Activity.RESULT_OK, Intent())
        }

        /**
         * Reads the registered keys by saving the registry's state into a Bundle and taking the
         * string list stored under that key.
         */
        fun keys(): List<String> = android.os.Bundle().also { onSaveInstanceState(it) }
            .getStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS")!!
    }
}
