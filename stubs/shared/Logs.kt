package shared

import androidx.media3.common.util.Log

/** Media3's Log.e under the name the code uses. */
object Logs {
    fun error(tag: String, message: String, throwable: Throwable) = Log.e(tag, message, throwable)
}
