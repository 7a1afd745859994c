package audio

/** Media3's `AudioSink.AudioTrackConfig` under the name the code uses. */
typealias AudioTrackConfig = androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig
