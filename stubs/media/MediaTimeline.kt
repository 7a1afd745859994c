package media

/** Media3's `Timeline` under the name the code uses. */
typealias MediaTimeline = androidx.media3.common.Timeline
