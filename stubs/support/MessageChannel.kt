package support

import channels.Messenger

/**
 * Flutter's `BasicMessageChannel`: sends a message on its named channel through the messenger and
 * hands the answer to the reply; a message handler set on it answers the messages that come in on
 * its channel. Messages go unencoded, so the codec is only kept.
 */
class MessageChannel(val messenger: Messenger?, val name: String, val codec: Any?, val taskQueue: Any?) {
    constructor(messenger: Messenger?, name: String, codec: Any?) : this(messenger, name, codec, null)

    fun interface MessageHandler {
        fun onMessage(message: Any?, reply: Reply)
    }

    fun interface Reply {
        fun reply(answer: Any?)
    }

    fun send(message: Any?, reply: ((Any?) -> Unit)?) {
        val answer = messenger!!.send(name, message)
        reply?.invoke(answer)
    }

    /** Answers the channel's messages with the handler's reply; null stops answering them. */
    fun setMessageHandler(handler: MessageHandler?) {
        if (handler == null) {
            messenger!!.handlers.remove(name)
        } else {
            // A reply made after onMessage returns is lost; Flutter accepts it.
            messenger!!.handlers[name] = { message ->
                var answer: Any? = null
                handler.onMessage(message) { answer = it }
                answer
            }
        }
    }
}
