package app.dispatch

/** Flutter's EventChannel.EventSink, as far as the code calls it. */
interface EventSink {
    fun success(event: Any?)
}
