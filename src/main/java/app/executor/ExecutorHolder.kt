package app.executor

import java.util.concurrent.Executor
import yf.z0_2

/**
 * Holds the repository, executor and mutable job and callback slots.
 */
class ExecutorHolder(
    val repository: Q4.b_2,
    val executor: Executor,
) {
    var job: z0_2? = null
    var callback: m5.c_2? = null
}
