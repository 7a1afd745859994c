package events

/** Flutter's `EventChannel.EventSink` under another name the code uses. */
typealias EventSink = app.dispatch.EventSink
