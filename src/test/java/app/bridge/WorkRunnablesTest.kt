/*
 * Checks runnables that drive WorkManager and a job scheduler. Code 18 tells WorkProcessor's
 * listeners a run ended, and code 19 carries cancellation from one SettableResult to another. Code
 * 20 stops work, and a TaskRunnable with code 7 reschedules through a database and schedulers.
 * Codes 23 and 24 prepare and start a Job, and code 29 hands a tracked state to listeners.
 */
package app.bridge

import androidx.work.Configuration
import androidx.work.WorkerParameters
import androidx.work.impl.Scheduler
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkLauncher
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import core.TaskScheduler
import jobs.Job
import jobs.JobGroup
import jobs.JobSpec
import observers.StateListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settable.CancelledState
import settable.SettableResult
import stopwork.WorkStopper
import trackers.StateTracker
import work.WorkListener
import work.WorkProcessor
import work.WorkerRunner
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class WorkRunnablesTest {

    @Test
    fun workListenersStopsCancelsAndReschedulingReachWorkManager() {
        val id = WorkGenerationalId("w1", 0)
        val told = ArrayList<Pair<String, Any?>>()
        val processor = WorkProcessor()
        for (name in listOf("a", "b")) processor.listeners.add(object : WorkListener {
            override fun onExecuted(id: WorkGenerationalId?, needsReschedule: Boolean) {
                // Listeners are called while the processor's lock is held.
                assertTrue(Thread.holdsLock(processor.lock))
                told.add(name to (id to needsReschedule))
            }
        })
        DispatchRunnable(18, processor, id).run()
        // Each listener, in the order added, gets the id with needsReschedule false.
        assertEquals(listOf("a" to (id to false), "b" to (id to false)), told)

        val live = SettableResult()
        DispatchRunnable(19, WorkerRunner(SettableResult()), live).run()
        // An inner result that is not cancelled leaves the outer one unset.
        assertEquals(null, live.value)
        DispatchRunnable(19, WorkerRunner(SettableResult().apply { cancel(true) }), live).run()
        // A cancelled inner result sets CancelledState on the outer one.
        assertEquals(CancelledState, live.value)

        val token = StartStopToken(id)
        val stops = ArrayList<Pair<StartStopToken, Int>>()
        DispatchRunnable(20, WorkStopper(object : WorkLauncher {
            override fun startWork(workSpecId: StartStopToken, runtimeExtras: WorkerParameters.RuntimeExtras?) {}
            override fun stopWork(workSpecId: StartStopToken, reason: Int) { stops.add(workSpecId to reason) }
        }), token).run()
        // The launcher is told to stop the token's work with reason 3.
        assertEquals(listOf(token to 3), stops)

        val database = WorkDatabase.create(RuntimeEnvironment.getApplication(), Executor { it.run() }, androidx.work.SystemClock(), true)
        // The spec w1 is stored so the reschedule has work to find.
        database.workSpecDao().insertWorkSpec(WorkSpec("w1", "app.Worker"))
        val calls = ArrayList<String>()
        val scheduler = object : Scheduler {
            override fun schedule(vararg workSpecs: WorkSpec) { workSpecs.forEach { calls.add("schedule " + it.id) } }
            override fun cancel(workSpecId: String) { calls.add("cancel $workSpecId") }
            override fun hasLimitedSchedulingSlots() = false
        }
        TaskRunnable(listOf(scheduler), id, Configuration.Builder().build(), database, 7).run()
        // Each scheduler cancels w1 before scheduling it again.
        assertEquals(listOf("cancel w1", "schedule w1"), calls)
    }

    @Test
    fun jobsArePreparedStartedAndMovedFromPendingToRunning() {
        val log = ArrayList<String>()
        val scheduler = TaskScheduler()
        val running = Job(null, Runnable { log.add("running") })
        scheduler.runningTasks.add(running)
        val job = Job(null, Runnable { log.add("start") })
        scheduler.pendingTasks.add(job)
        // Code 23 runs the prepare step; the key k is registered only afterwards, for code 24 to
        // remove.
        DispatchRunnable(23, job, JobSpec(Runnable { log.add("prepare") }, JobSpec.Link(JobGroup(false)), "k")).run()
        scheduler.tasksByKey["k"] = job

        DispatchRunnable(24, scheduler, job).run()
        // The log shows the prepare step first, then the job's runnable twice and the already
        // running job's runnable once.
        assertEquals(listOf("prepare", "start", "start", "running"), log)
        assertEquals(setOf(running, job), scheduler.runningTasks)
        // The job moved from pending to running, and its key is gone.
        assertTrue(scheduler.pendingTasks.isEmpty() && scheduler.tasksByKey.isEmpty())

        val states = ArrayList<Any?>()
        DispatchRunnable(29, listOf(StateListener { states.add(it) }, StateListener { states.add(it) }), StateTracker("charging")).run()
        // Every listener gets the tracker's state, in list order.
        assertEquals(listOf("charging", "charging"), states)
    }
}
