package app.callback2

import androidx.media3.common.AudioAttributes
import androidx.media3.common.Format
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.source.MediaLoadData
import com.stripe.android.model.Address
import com.stripe.android.model.CardParams
import com.stripe.android.model.DelicateCardDetailsApi

// Library members the code calls by generated names: Media3's Format, MediaCodecInfo,
// DecoderCounters, MediaLoadData and Player.Listener, and the payment SDK's CardParams and Address.

val Format.n: String? get() = sampleMimeType

val MediaCodecInfo.b: String get() = mimeType

/** MediaCodecInfo's private isCodecProfileAndLevelSupported. */
fun MediaCodecInfo.c(format: Format, checkPerformance: Boolean) = MediaCodecInfo::class.java
    .getDeclaredMethod("isCodecProfileAndLevelSupported", Format::class.java, Boolean::class.javaPrimitiveType)
    .apply { isAccessible = true }.invoke(this, format, checkPerformance) as Boolean

val DecoderCounters.g get() = droppedBufferCount

val DecoderCounters.e get() = renderedOutputBufferCount

val MediaLoadData.a get() = dataType

fun Player.Listener.c(metadata: MediaMetadata) = onMediaMetadataChanged(metadata)

fun Player.Listener.o(attributes: AudioAttributes) = onAudioAttributesChanged(attributes)

fun Player.Listener.e(cues: CueGroup) = onCues(cues)

fun Player.Listener.f(metadata: Metadata) = onMetadata(metadata)

val CardParams.c get() = brand

@OptIn(DelicateCardDetailsApi::class)
val CardParams.e get() = number

fun CardParams.e() = toParamMap()

val CardParams.j get() = address

val Address.e get() = postalCode

val Address.b get() = country
