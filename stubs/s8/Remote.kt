package s8

import android.os.Handler
import com.google.android.gms.tasks.TaskCompletionSource

/** The connection to the Play Store's review service: a() is the handler its requests run on. */
class RemoteService(private val handler: Handler) {
    fun a() = handler
}

/** A request to the review service, run on its handler; the service isn't reachable from here, so nothing answers it. */
class h(
    @JvmField val service: RemoteService,
    @JvmField val result: TaskCompletionSource<Any>,
    @JvmField val request: TaskCompletionSource<Any>,
    @JvmField val callback: r8.e_2,
) : Runnable {
    override fun run() {}
}
