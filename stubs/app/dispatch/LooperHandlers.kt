package app.dispatch

import android.os.Looper
import androidx.core.os.HandlerCompat

/** androidx.core's HandlerCompat.createAsync under the name the code uses. */
object LooperHandlers {
    fun create(looper: Looper) = HandlerCompat.createAsync(looper)
}
