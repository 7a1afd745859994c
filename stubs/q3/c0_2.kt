package q3

/** Media3's SampleQueue (the real one) under its generated name. */
typealias c0_2 = androidx.media3.exoplayer.source.SampleQueue
