package util

import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Log

/** Media3's `Assertions.checkState` and `Log.e` under the names the code uses. */
object Diagnostics {
    fun checkState(expression: Boolean) = Assertions.checkState(expression)

    fun logError(tag: String, message: String, throwable: Throwable) = Log.e(tag, message, throwable)
}
