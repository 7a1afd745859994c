package audio

import android.os.Handler
import app.callback2.PlayerImpl

/**
 * Media3's AudioRendererEventListener.EventDispatcher: the handler its events are posted to, if
 * any, and the player's listener they are told to.
 */
class AudioEventDispatcher(val handler: Handler?) {
    lateinit var listener: PlayerImpl.ComponentListener

    constructor(handler: Handler?, listener: PlayerImpl.ComponentListener) : this(handler) {
        this.listener = listener
    }
}
