package support

import channels.Messenger

/**
 * Flutter's `BasicMessageChannel`: sends a message on its named channel through the messenger and
 * hands the answer to the reply. Messages go unencoded, so the codec is only kept.
 */
class MessageChannel(val messenger: Messenger?, val name: String, val codec: Any?, val taskQueue: Any?) {
    fun send(message: Any?, reply: ((Any?) -> Unit)?) {
        val answer = messenger!!.send(name, message)
        reply?.invoke(answer)
    }
}
