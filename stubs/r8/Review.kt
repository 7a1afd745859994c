package r8

import android.util.Log
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource

// Play's in-app review client under generated names (the review library is not in the build, and
// the Play Store's review service can't be reached from here).

/** The review manager: a the connection to the Play Store's review service (none without the Play Store), b the app's package name. */
class g(@JvmField val a: s8.RemoteService?, @JvmField val b: String) {
    companion object {
        @JvmField
        val c = ReviewLog("ReviewService")
    }
}

/** The review client's log: a is its tag. */
class ReviewLog(@JvmField val a: String) {
    fun a(format: String, args: Array<Any?>) {
        if (Log.isLoggable("PlayCore", Log.INFO)) Log.i("PlayCore", O9.e_2.c(a, format, args))
    }
}

/** ReviewException: a review request that failed with its status. */
class a_2(status: Status) : ApiException(status)

/** The callback a review request's answer comes back to. */
class e_2(
    @JvmField val manager: g,
    @JvmField val result: TaskCompletionSource<Any>,
    @JvmField val request: TaskCompletionSource<Any>,
)
