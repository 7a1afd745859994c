package shared

import androidx.media3.common.util.Util

/** Media3's Util.SDK_INT under the name the code uses. */
object DeviceInfo {
    val sdkInt get() = Util.SDK_INT
}
