package b3

/**
 * Media3's MediaMetricsListener by its private fields: x dropped frames, y played frames, n the
 * pending player error, v the type of the last failed load.
 */
class h {
    @JvmField var x = 0
    @JvmField var y = 0
    @JvmField var n: androidx.media3.common.PlaybackException? = null
    @JvmField var v = 0
}
