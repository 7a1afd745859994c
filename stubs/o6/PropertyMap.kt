package o6

/** React Native's ReadableMap (not served) under the name the code uses: a map's keys read as text or numbers. */
class PropertyMap(private val values: Map<String, Any?>) {
    fun hasKey(key: String) = values.containsKey(key)

    fun getString(key: String) = values[key] as String?

    fun getInt(key: String) = (values[key] as Number).toInt()
}
