package channels

/**
 * Flutter's `BinaryMessenger` without a Dart side: keeps each message sent on a channel and
 * answers it with the handler set for that channel, or with null when none is set (as Flutter
 * does when Dart listens on no such channel).
 */
class Messenger {
    val sent = ArrayList<Pair<String, Any?>>()
    val handlers = HashMap<String, (Any?) -> Any?>()

    fun send(channel: String, message: Any?): Any? {
        sent.add(channel to message)
        return handlers[channel]?.invoke(message)
    }
}
