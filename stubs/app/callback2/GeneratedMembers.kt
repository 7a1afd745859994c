package app.callback2

import androidx.media3.common.Format
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo

// A library member the code calls by a generated name: Media3's MediaCodecInfo.

/** MediaCodecInfo's private isCodecProfileAndLevelSupported. */
fun MediaCodecInfo.c(format: Format, checkPerformance: Boolean) = MediaCodecInfo::class.java
    .getDeclaredMethod("isCodecProfileAndLevelSupported", Format::class.java, Boolean::class.javaPrimitiveType)
    .apply { isAccessible = true }.invoke(this, format, checkPerformance) as Boolean
