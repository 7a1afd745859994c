package events

/** The merged analytics event lambdas of Media3's `DefaultAnalyticsCollector` (picked by kind). */
class EventInvoker(val kind: Int)

/**
 * A serial executor: runs the runnables of its bounded queue one at a time on the executor,
 * `scheduleNext` starting the next when none runs.
 */
class SerialRunner(private val executor: java.util.concurrent.Executor, private val capacity: Int) {
    private var active: Runnable? = null

    val queue = object : java.util.ArrayDeque<Runnable>() {
        override fun offer(e: Runnable) = size < capacity && super.offer(e)
    }

    @Synchronized
    fun scheduleNext() {
        if (active != null) return
        val next = queue.poll() ?: return
        active = next
        executor.execute {
            try {
                next.run()
            } finally {
                synchronized(this) { active = null }
                scheduleNext()
            }
        }
    }
}
