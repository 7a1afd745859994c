package sdk.bridge

import org.json.JSONObject

/** An analytics event: its name and params, in the order added. */
class Event(val name: String) {
    val params = LinkedHashMap<String, Any?>()

    /**
     * Value comes before key; adding a key again replaces its value but keeps its first position.
     */
    fun addParam(value: Any?, key: String) {
        params[key] = value
    }

    fun toJson(): JSONObject = JSONObject().put("eventName", name).put("params", JSONObject(params as Map<*, *>))
}
