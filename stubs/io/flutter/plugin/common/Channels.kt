package io.flutter.plugin.common

// Flutter's channel names (the embedding is not served), on the channel stand-ins that exist.

typealias BinaryMessenger = channels.Messenger

@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias BasicMessageChannel<T> = support.MessageChannel

/** Flutter's message codec: messages go unencoded here, so it only names the codec. */
interface MessageCodec<T>
