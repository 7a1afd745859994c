package analytics

import kotlin.coroutines.CoroutineContext

/** The SDK's analytics request executor: the error reporter and the context it runs requests on. */
class RequestExecutor(val errorReporter: Any?, val workContext: CoroutineContext)
