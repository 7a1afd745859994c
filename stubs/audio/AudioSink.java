package audio;

import java.util.concurrent.ExecutorService;

/**
 * Media3's `DefaultAudioSink` by its private statics for releasing audio tracks off the playback
 * thread: the lock, the count of releases pending and the executor they run on.
 */
public final class AudioSink {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;
}
