package consumers

/** A consumer of an int: java.util.function's `IntConsumer`. */
typealias IntSink = java.util.function.IntConsumer
