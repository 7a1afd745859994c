package k5

import android.app.Activity

/**
 * The payment plugin's authorizer: b is the activity, c the pending result of getAuthorization,
 * and d the callback that answers it once the authorization task finishes.
 */
class d_2(@JvmField val b: Activity) {
    /**
     * Null when no result is waiting.
     */
    @JvmField var c: Be.l_2? = null

    /**
     * Clears c before answering, so each pending result is answered at most once. With none
     * pending, the response is dropped.
     */
    @JvmField val d = c_2 { response ->
        val pending = c
        c = null
        if (response != null) {
            pending?.success(response)
        } else {
            pending?.error("authorization_failed", "The authorization page could not be loaded", null)
        }
    }
}
