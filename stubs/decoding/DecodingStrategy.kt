package decoding

/** kotlinx.serialization's DeserializationStrategy under a readable name. */
typealias DecodingStrategy = kotlinx.serialization.DeserializationStrategy<Any?>
