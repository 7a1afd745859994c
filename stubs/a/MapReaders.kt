package a

import o6.PropertyMap

/** The React Native SDK's map readers: a key's text or a default, a key's whole number or null. */
object MapReaders {
    @JvmStatic
    fun stringOrDefault(map: PropertyMap, key: String, default: String?): String? = if (map.hasKey(key)) map.getString(key) else default

    @JvmStatic
    fun intOrNull(map: PropertyMap, key: String): Int? = if (map.hasKey(key)) map.getInt(key) else null
}
