package parsers

import org.json.JSONObject
import payments.SessionToken

object TokenParser {
    /** The token a token JSON object holds, or null when it has no id. */
    fun parse(json: JSONObject): SessionToken? =
        json.optString("id").takeIf { it.isNotEmpty() }?.let { SessionToken(it) }
}
