package n3

/** Media3's MediaLoadData under its generated name. */
typealias g = androidx.media3.exoplayer.source.MediaLoadData
