package cf

import kotlin.coroutines.CoroutineContext

/** Kotlin's `CoroutineContext` under its generated name: hands on to the context it is given. */
class h(context: CoroutineContext) : CoroutineContext by context
