/*
 * Sets RESULT_OK with the challenge outcome, then finishes the activity.
 */
package threeds

import android.app.Activity
import android.content.Intent
import challenge.ChallengeResult
import kotlinx.coroutines.CoroutineScope

/** The 3DS2 transaction activity's finish: the challenge's outcome as its result. */
class ChallengeCompletion(
    private val activity: Activity, private val result: ChallengeResult, val errorHandler: bridge.ErrorHandler, completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("outcome", result.outcome))
        activity.finish()
    }
}
