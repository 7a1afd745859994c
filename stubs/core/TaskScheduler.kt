package core

import jobs.Job

/**
 * The job framework's scheduler: its pending and running jobs and the jobs kept by key;
 * `dispatch` lets a running job go on by running its start action.
 */
class TaskScheduler {
    val pendingTasks = HashSet<Job>()
    val runningTasks = HashSet<Job>()
    val tasksByKey = HashMap<Any?, Any?>()

    fun dispatch(job: Job) = job.startAction.run()
}
