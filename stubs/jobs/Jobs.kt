package jobs

/**
 * A job framework's job, its spec (what prepares it, the link to its group, its key) and group,
 * read by the fields the code uses.
 */
class Job(var spec: JobSpec?, val startAction: Runnable)

class JobSpec(val prepare: Runnable, val link: Link?, private val key: Any?) {
    fun getKey(): Any? = key

    class Link(val group: Any?)
}

class JobGroup(private val active: Boolean) {
    fun isActive() = active
}
