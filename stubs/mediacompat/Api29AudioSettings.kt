package mediacompat

import android.media.AudioAttributes

/**
 * Media3's API 29 AudioAttributes call, as the code makes it: given the builder only, it sets
 * media3's default capture policy.
 */
object Api29AudioSettings {
    fun apply(builder: AudioAttributes.Builder) {
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL)
    }
}
