package audio

/** Media3's MediaCodecAudioRenderer, as far as the code reads it: the dispatcher of its audio events. */
class AudioRenderer(val eventDispatcher: AudioEventDispatcher)
