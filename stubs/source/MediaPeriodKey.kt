package source

/** Media3's `MediaSource.MediaPeriodId` under the name the code uses. */
typealias MediaPeriodKey = androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
