package events

/** Publishes events to its sink for a target, and hands what they were about to its handler. */
class Publisher(@JvmField val sink: Sink, @JvmField val target: Any?, @JvmField val handler: Handler) {
    fun interface Sink {
        /**
         * Each event goes out with the target the publisher holds.
         */
        fun publish(event: Event, target: Any?)
    }

    fun interface Handler {
        /**
         * The value and session value come first, then the request and response.
         */
        fun handle(value: Any?, sessionValue: Any?, request: Request, response: Response)
    }
}
