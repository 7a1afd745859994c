package listeners

/** Media3's `MediaCodecAudioRenderer.AudioSinkListener` by its outer renderer. */
class AudioSinkListener(val renderer: Any?)
