package app.lambdas

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.Json

/** Holds the decoder that response bodies are read with. */
class BodyDecoderHolder(val decoder: Decoder) {
    /** Decodes a text body with a strategy, in a string format (JSON unless given). */
    class Decoder(private val format: StringFormat = Json) {
        /**
         * A malformed body or a strategy mismatch throws from decodeFromString, and nothing here
         * catches it.
         */
        fun decode(strategy: DeserializationStrategy<Any?>, body: String): Any? = format.decodeFromString(strategy, body)
    }
}
