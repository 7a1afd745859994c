package Of

import kotlinx.serialization.json.JsonBuilder

/**
 * kotlinx.serialization's `JsonBuilder` (final in the library) under its generated name, its flags
 * by their generated names in the order the builder declared them: a encodeDefaults,
 * c ignoreUnknownKeys, d isLenient, f prettyPrint. Hands each on to the real builder.
 */
class h(val builder: JsonBuilder) {
    var a by builder::encodeDefaults
    var c by builder::ignoreUnknownKeys
    var d by builder::isLenient
    var f by builder::prettyPrint
}
