package X2

/** Media3's SEI message consumer (not in this media3 version) under its generated name. */
interface p_2 {
    fun a(time: Long, data: androidx.media3.common.util.ParsableByteArray)
}
