/*
 * Builds a JSON request body key by key and then writes it out as text.
 */
package payment

import org.json.JSONObject

/** The pay call's JSON body. */
class B2BPGPayRequest {
    private val json = JSONObject()

    fun put(value: Any?, key: String) {
        // Putting a key that is already present overwrites its value.
        json.put(key, JSONObject.wrap(value))
    }

    fun toJsonString(): String = json.toString()
}
