package errorformat

import errorcodes.ErrorCode
import org.json.JSONObject

/**
 * Produces a compact one-line string; the message is JSON-escaped.
 */
object ErrorFormatter {
    /** The outcome as JSON for the web page: {"code": ..., "message": ...}, no message when null. */
    @JvmStatic
    fun format(code: ErrorCode, message: String?): String =
        JSONObject().put("code", code.name).put("message", message).toString()
}
