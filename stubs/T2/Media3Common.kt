package T2

/** Media3's Format, Player.Listener, MediaMetadata, AudioAttributes, Metadata and PlaybackException under their generated names. */
typealias o_2 = androidx.media3.common.Format
typealias K_2 = androidx.media3.common.Player.Listener
typealias C_2 = androidx.media3.common.MediaMetadata
typealias d_2 = androidx.media3.common.AudioAttributes
typealias E_2 = androidx.media3.common.Metadata
typealias H_2 = androidx.media3.common.PlaybackException
