/*
 * Mutable holder for a repository and an executor, plus optional job and callback slots.
 */
package app.executor

import java.util.concurrent.Executor
import kotlinx.coroutines.Job

class ExecutorHolder(
    val repository: Q4.b_2,
    val executor: Executor,
) {
    var job: Job? = null
    var callback: m5.c_2? = null
}
