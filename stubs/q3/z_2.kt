package q3

/** Media3's LoadEventInfo under its generated name. */
typealias z_2 = androidx.media3.exoplayer.source.LoadEventInfo
