package B2

import com.google.android.datatransport.TransportScheduleCallback

/** Stand-in for the transport scheduler's task: hands the event to the scheduler, then calls back. */
class n_2(
    private val scheduler: E6.a_2,
    private val context: z6.i_2,
    private val callback: TransportScheduleCallback,
    private val event: Any?
) : Runnable {
    override fun run() {
        scheduler.scheduled.add(context to event)
        // Always reports success.
        callback.onSchedule(null)
    }
}
