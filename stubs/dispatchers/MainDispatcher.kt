package dispatchers

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines' MainCoroutineDispatcher under the name the code uses: hands on to Dispatchers.Main. */
open class MainDispatcher : CoroutineContext by Dispatchers.Main
