package W2

/** Media3's Log under its generated name: n is e (error). */
object k_2 {
    @JvmStatic fun n(tag: String, message: String) = androidx.media3.common.util.Log.e(tag, message)
}
