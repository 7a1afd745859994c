/*
 * Drives BelreBexViewModel, built from the same intent the activity gets, and reads the loading
 * flags and the state posted to actionLiveData. The setup makes every LiveData post run at once on
 * the posting thread, so a test can read actionLiveData.value right after a call. Calls that reach
 * the gateway run on other threads, so those tests poll with idleUntil.
 */
package app.belrebex

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import core.ObjectFactory
import core.ServiceLocator
import gateway.GatewayServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import state.HandleResponse
import state.OpenIntent
import state.Redirect
import state.ShowError
import state.UpiCollect
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class BelreBexViewModelTest {

    // LiveData delivers each post at once, so every value posted is seen.
    @Before
    fun deliverAtOnce() = ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
        override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
        override fun postToMainThread(runnable: Runnable) = runnable.run()
        // Reporting every thread as main lets LiveData accept a value set from a gateway thread.
        override fun isMainThread() = true
    })

    /**
     * Clearing the delegate goes back to the default executor, so inline delivery does not carry
     * into other test classes.
     */
    @After
    fun deliverOnMain() = ArchTaskExecutor.getInstance().setDelegate(null)

    /**
     * Reads the factory from the data_factory extra, failing at once if it is absent. It installs
     * the factory and the application context before the view model is built from the extras.
     */
    private fun viewModel(intent: Intent): BelreBexViewModel {
        val factory = intent.getParcelableExtra<ObjectFactory>("data_factory")!!
        ServiceLocator.init(factory)
        ObjectFactory.context = RuntimeEnvironment.getApplication()
        return BelreBexViewModel(factory, intent.extras)
    }

    @Test
    fun payRequestPostsTheStateTheAnswerNames() = GatewayServer(0).use { server ->
        val vm = viewModel(payIntent(server.baseUrl(), UPI_INTENT_REQUEST))
        // A copy-on-write list, because with inline posting the observer may run on a gateway
        // thread while the test thread reads.
        val loading = CopyOnWriteArrayList<Boolean>()
        vm.loading.observeForever { loading += it }
        vm.startPaymentRequest(null, true)
        idleUntil { loading.size == 3 }
        assertEquals(listOf(false, true, false), loading)
        val state = vm.actionLiveData.value!!.state as OpenIntent
        assertTrue(state.intentUrl.startsWith("upi://pay?tr=T"))
        assertEquals(UPI_APP, state.packageName)
    }

    @Test
    fun answerPassedInIsMappedInOrderWithoutACall() {
        val vm = viewModel(payIntent("", UPI_INTENT_REQUEST))
        fun stateOf(answer: String) = vm.startPaymentRequest(answer, false).let { vm.actionLiveData.value!!.state }
        // upi_collect wins even though an intentUrl is present. A blank intentUrl falls through to
        // the redirect, and anything else, JSON or not, is handed on as the raw string.
        assertEquals(UpiCollect, stateOf("""{"paymentModeType":"upi_collect","intentUrl":"upi://pay"}"""))
        assertEquals(OpenIntent("upi://pay", UPI_APP), stateOf("""{"intentUrl":"upi://pay","redirectUrl":"https://r"}"""))
        assertEquals("https://r", (stateOf("""{"intentUrl":" ","redirectUrl":"https://r"}""") as Redirect).url)
        assertEquals(HandleResponse("""{"code":"PENDING"}"""), stateOf("""{"code":"PENDING"}"""))
        assertEquals(HandleResponse("not json"), stateOf("not json"))
    }

    @Test
    fun networkFailuresShowAnError() {
        // The server is closed before use, so its URL points at a port nothing listens on and the
        // call fails to connect.
        val vm = viewModel(payIntent(GatewayServer(0).use { it.baseUrl() }, UPI_INTENT_REQUEST))
        vm.startPaymentRequest(null, true)
        idleUntil { vm.actionLiveData.value != null }
        assertEquals(ShowError("Could not connect to the payment server."), vm.actionLiveData.value!!.state)
        vm.emitNetworkError(500, null)
        assertEquals(ShowError("Something went wrong: 500"), vm.actionLiveData.value!!.state)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)
        // With no active network, the unavailable message wins over the 401 code and its message.
        shadowOf(connectivity as ConnectivityManager).setActiveNetworkInfo(null)
        vm.emitNetworkError(401, "denied")
        assertEquals(ShowError("Network unavailable."), vm.actionLiveData.value!!.state)
    }
}
