package y3

/** Media3's Extractor and DiscardingTrackOutput (the real ones) under their generated names. */
typealias o_2 = androidx.media3.extractor.Extractor

typealias n_2 = androidx.media3.extractor.DiscardingTrackOutput
