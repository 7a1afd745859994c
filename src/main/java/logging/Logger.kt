package logging

import android.util.Log

object Logger {
    @JvmStatic
    fun log(throwable: Throwable? = null, tag: String, message: String) {
        if (throwable == null) Log.d(tag, message) else Log.e(tag, message, throwable)
    }
}
