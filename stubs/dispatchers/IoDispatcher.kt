package dispatchers

/** kotlinx.coroutines' Dispatchers.IO under a readable name. */
class IoDispatcher private constructor() {
    companion object {
        @JvmField
        val INSTANCE: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
    }
}
