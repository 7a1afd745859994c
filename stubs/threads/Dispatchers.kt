package threads

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines' shared dispatchers under the names the code uses: each hands on to the real one. */
open class HandOnDispatcher(private val dispatcher: CoroutineDispatcher) : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext) = dispatcher.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)
}

/** `Dispatchers.IO`, shared: [SHARED]. */
class SharedDispatcher private constructor() : HandOnDispatcher(Dispatchers.IO) {
    companion object {
        @JvmField
        val SHARED = SharedDispatcher()
    }
}
