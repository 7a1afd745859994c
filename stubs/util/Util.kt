package util

/** Glide's Util: hexChars is its hex digit table. */
object Util {
    @JvmField
    val hexChars = "0123456789abcdef".toCharArray()
}
