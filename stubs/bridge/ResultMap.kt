package bridge

/** React Native's WritableMap: keeps the entries put in it. */
class ResultMap : LinkedHashMap<String, Any?>()
