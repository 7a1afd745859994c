package yf

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** kotlinx.coroutines' top-level builders under their generated name: c() is SupervisorJob(), w is launch. */
object D_2 {
    @JvmStatic
    fun c(): CompletableJob = SupervisorJob()

    @JvmStatic
    fun w(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
}
