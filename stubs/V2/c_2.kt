package V2

/** Media3's CueGroup under its generated name. */
typealias c_2 = androidx.media3.common.text.CueGroup
