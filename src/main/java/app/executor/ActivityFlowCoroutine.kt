/*
 * Collects a flow built from the holder's repository for this activity into a collector bound to
 * the same holder, skipping consecutive duplicate values.
 */
package app.executor

import Bf.q_2
import app.payments.ui.FlowEventCollector as l_2
import android.app.Activity
import kotlinx.coroutines.flow.distinctUntilChanged

class ActivityFlowCoroutine(
    private val owner: ExecutorHolder,
    private val activity: Activity,
) {
    suspend fun run() {
        q_2(11, owner.repository.a(activity), owner).distinctUntilChanged()
            .collect(l_2(owner, 23))
    }
}
