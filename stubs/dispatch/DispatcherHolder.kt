package dispatch

import threads.DefaultDispatcher

/** kotlinx.coroutines' `Dispatchers` under the name the code uses. */
object DispatcherHolder {
    @JvmField
    val DEFAULT = DefaultDispatcher()
}
