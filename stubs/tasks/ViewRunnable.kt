package tasks

/** A Runnable merged by kind in compose-ui (kind 2: AndroidViewHolder's pending update): runs the function it holds. */
class ViewRunnable(private val target: Any?, private val kind: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        (target as () -> Unit)()
    }
}
