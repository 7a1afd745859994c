package serial

/** kotlinx.serialization's `Json` under the name the code uses. */
typealias Codec = kotlinx.serialization.json.Json
