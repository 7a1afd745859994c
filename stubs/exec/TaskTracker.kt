package exec

/** What a serial executor is told when each of its tasks ends. */
fun interface TaskTracker {
    fun onTaskFinished()
}
