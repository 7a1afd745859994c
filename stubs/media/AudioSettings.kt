package media

import android.media.AudioAttributes

/**
 * Media3's API 32 AudioAttributes call, as the code makes it: given the builder only, it sets
 * media3's default spatialization behaviour.
 */
object Api32AudioSettings {
    fun apply(builder: AudioAttributes.Builder) {
        builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO)
    }
}
