package bridge

import org.json.JSONObject

/** The bridge host's readable map over a JSON object: whether it has a key, and the object itself. */
class JsonWrapper(val json: JSONObject) {
    fun has(name: String) = json.has(name)
}
