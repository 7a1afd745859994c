package j3

import androidx.media3.common.Format
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil

/** Media3's MediaCodecInfo under its generated name. */
typealias m_2 = androidx.media3.exoplayer.mediacodec.MediaCodecInfo

/** Media3's MediaCodecUtil.ScoreProvider (private) under its generated name: c scores a candidate. */
interface t_2 {
    fun c(candidate: Any?): Int
}

/** Media3's MediaCodecUtil under its generated name: b is getAlternativeCodecMimeType. */
object u_2 {
    @JvmStatic fun b(format: Format): String? = MediaCodecUtil.getAlternativeCodecMimeType(format)
}
