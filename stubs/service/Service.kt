package service

import android.content.Context
import com.google.android.gms.common.util.Clock

// Play services measurement's service context and the pieces it gives (internal in the library,
// which is not served), in the form the code calls them.

interface ServiceContext {
    fun getLog(): ServiceLog

    fun getWorker(): ServiceWorker

    fun getHelper(): androidx.appcompat.widget.l_2

    fun getContext(): Context

    fun getClock(): Clock
}

class ServiceLog

/** The measurement worker, running on its thread once initialized. */
class ServiceWorker(private val thread: Thread) {
    var initialized = false

    fun checkOnWorkerThread() {
        check(Thread.currentThread() === thread) { "Call expected from worker thread" }
    }
}

/** The measurement scion: worker is its worker. */
class ServiceRegistry(@JvmField val worker: ServiceWorker) {
    companion object {
        @JvmStatic fun checkInitialized(component: ServiceWorker) {
            check(component.initialized) { "Component not initialized: " + component.javaClass }
        }
    }
}
