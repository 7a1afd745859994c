package work

import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import settable.SettableResult


/** WorkManager's `Schedulers.schedule`, which hands the work to schedule to each scheduler. */
object ScheduleDispatcher {
    /**
     * A null configuration or database throws here, before any dispatch.
     */
    fun schedule(configuration: Configuration?, database: WorkDatabase?, schedulers: List<Scheduler>) =
        Schedulers.schedule(configuration!!, database!!, schedulers)
}

/** WorkManager's `Processor` by its private lock and execution listeners. */
class WorkProcessor {
    val lock = Any()
    val listeners = ArrayList<WorkListener>()
}

/** WorkManager's `WorkerWrapper` by its private future of the worker's result. */
class WorkerRunner(val resultFuture: SettableResult)
