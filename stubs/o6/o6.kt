package o6

// React Native's bridge maps (not served) under generated names.

/** A WritableMap: put keeps each key's value. */
class i_2 : LinkedHashMap<String, Any?>()

/** The error map a failed sheet hands back. */
class h(@JvmField val message: String)
