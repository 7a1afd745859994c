package y3

import androidx.media3.extractor.CeaUtil
import androidx.media3.extractor.TrackOutput

/** Media3's TrackOutput under its generated name. */
typealias F_2 = TrackOutput

/** Media3's CeaUtil under its generated name: f is consume. */
object b_2 {
    @JvmStatic fun f(time: Long, data: W2.p_2, outputs: Array<F_2>) = CeaUtil.consume(time, data, outputs)
}
