package audio

import android.os.Handler

/** Media3's AudioRendererEventListener.EventDispatcher: the handler its events are posted to, if any. */
class AudioEventDispatcher(val handler: Handler?)
