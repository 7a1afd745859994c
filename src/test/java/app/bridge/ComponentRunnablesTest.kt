/*
 * Checks DispatchRunnable built with codes 5, 6, 7, 9, 10, 13 and 25. Each case runs it with a
 * pair of objects and asserts the effect on them: installing a provider, delivering an event,
 * setting up a thread, completing a future, reporting a finished task and feeding a serial runner.
 * Every case runs on the test thread except the thread set-up, which gets a thread of its own.
 */
package app.bridge

import android.os.Process
import android.os.StrictMode
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import components.LazySet
import components.OptionalComponent
import concurrent.TaskFuture
import concurrent.ThreadConfig
import events.SerialRunner
import exec.TaskTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import wrappers.FutureRef
import java.util.concurrent.Callable
import javax.inject.Provider
import java.util.concurrent.ExecutionException

@RunWith(RobolectricTestRunner::class)
class ComponentRunnablesTest {

    @Test
    fun providersAreInstalledOnceForTheirWaiterAndQueuedUntilValuesExist() {
        val provider = Provider<Any?> { "value" }
        val component = OptionalComponent()
        var handed: Provider<Any?>? = null
        component.handler = { handed = it }
        DispatchRunnable(5, component, provider).run()
        assertSame(provider, handed)
        assertSame(provider, component.delegate)
        // A component that already holds a provider refuses a second one.
        assertThrows(IllegalStateException::class.java) { DispatchRunnable(5, component, provider).run() }
        // A fresh component with no handler set takes the provider without throwing.
        DispatchRunnable(5, OptionalComponent(), provider).run()

        val set = LazySet()
        DispatchRunnable(6, set, provider).run()
        // While the set has no values, the provider is only queued; once values exist, the next
        // run resolves it and adds its value.
        assertEquals(setOf(provider), set.pending)
        set.values = HashSet()
        DispatchRunnable(6, set, provider).run()
        assertEquals(setOf("value"), set.values)
    }

    @Test
    fun eventsThreadsFuturesAndTrackedTasksRunAsTheirExecutorsWould() {
        val event = Event(String::class.java, "paid")
        var seen: Event<*>? = null
        DispatchRunnable(7, mapOf(EventHandler<Any?> { seen = it } to Runnable::run).entries.first(), event).run()
        assertSame(event, seen)

        val policy = StrictMode.ThreadPolicy.Builder().detectDiskReads().build()
        var applied: Pair<Int, StrictMode.ThreadPolicy>? = null
        // Runs on a new thread so that the priority and StrictMode policy it sets do not stay on
        // the test thread.
        val thread = Thread(DispatchRunnable(9, ThreadConfig(10, policy), Runnable {
            applied = Process.getThreadPriority(Process.myTid()) to StrictMode.getThreadPolicy()
        }))
        thread.start()
        thread.join()
        assertEquals(10, applied!!.first)
        // The policies are compared by their text, not by identity.
        assertEquals(policy.toString(), applied!!.second.toString())

        val done = TaskFuture()
        DispatchRunnable(10, Callable { 7 }, FutureRef(done)).run()
        assertEquals(7, done.get())
        val failed = TaskFuture()
        // A failing callable does not make run throw; the error surfaces from get, wrapped in
        // ExecutionException.
        DispatchRunnable(10, Callable { throw IllegalStateException("no") }, FutureRef(failed)).run()
        assertTrue(assertThrows(ExecutionException::class.java) { failed.get() }.cause is IllegalStateException)

        var finished = 0
        assertThrows(IllegalStateException::class.java) {
            DispatchRunnable(13, TaskTracker { finished++ }, Runnable { throw IllegalStateException() }).run()
        }
        // The tracker is told the task finished even though the task threw.
        assertEquals(1, finished)
    }

    @Test
    fun aSerialRunnerEnqueuesUntilFullAndRunsOneAtATime() {
        val started = ArrayList<Runnable>()
        val ran = ArrayList<String>()
        val runner = SerialRunner({ started.add(it) }, 1)
        DispatchRunnable(25, runner, Runnable { ran.add("a") }).run()
        DispatchRunnable(25, runner, Runnable { ran.add("b") }).run()
        assertEquals(1, started.size)
        // After a starts and b waits, a third runnable is refused with this message.
        val refused = assertThrows(IllegalStateException::class.java) { DispatchRunnable(25, runner, Runnable {}).run() }
        assertEquals("cannot enqueue any more runnables", refused.message)

        // Only one runnable is handed to the executor at a time. Running the first is what hands b
        // on, which is why started[1] exists only now.
        started[0].run()
        started[1].run()
        assertEquals(listOf("a", "b"), ran)
    }
}
