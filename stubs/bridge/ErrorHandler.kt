package bridge

import android.util.Log

/** A plugin's error reporting: reject logs the error. */
class ErrorHandler {
    fun reject(error: Throwable?) {
        Log.e("ErrorHandler", error?.message, error)
    }
}
