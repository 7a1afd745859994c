package audio

/**
 * An audio event that media3's event dispatcher posts to its handler (kind 2: audio track released,
 * 4: audio sink error), with its payload. The player that receives it is not in the tree: running
 * it delivers nothing.
 */
class AudioEventTask(val dispatcher: AudioEventDispatcher, val payload: Any?, val kind: Int) : Runnable {
    override fun run() {}
}
