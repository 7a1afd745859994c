package a3

/** Media3's DecoderCounters under a second generated name: the same as app.callback2.DecoderStats. */
typealias g = app.callback2.DecoderStats
