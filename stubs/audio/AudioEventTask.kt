package audio

/**
 * An audio event that media3's event dispatcher posts to its handler, with its payload: kind 2
 * tells the dispatcher's listener an audio track was released, 4 that the audio sink failed.
 */
class AudioEventTask(val dispatcher: AudioEventDispatcher, val payload: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> dispatcher.listener.onAudioTrackReleased(payload as androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig)
            4 -> dispatcher.listener.onAudioSinkError(payload as Exception)
        }
    }
}
