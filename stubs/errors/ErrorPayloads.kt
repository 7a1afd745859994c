package errors

import bridge.ResultMap

/** The bridge's error payloads: {error: {code, message, localizedMessage, declineCode, type, errorCode}}. */
object ErrorPayloads {
    fun create(
        code: String, message: String?, localizedMessage: String?,
        declineCode: String?, type: String?, errorCode: String?
    ) = ResultMap().apply {
        put("error", ResultMap().apply {
            put("code", code)
            put("message", message)
            put("localizedMessage", localizedMessage)
            put("declineCode", declineCode)
            put("type", type)
            put("errorCode", errorCode)
        })
    }

    fun fromPaymentError(code: String, error: String?) = create(code, error, error, null, null, null)

    fun fromException(exception: Throwable) =
        create("Failed", exception.message, exception.localizedMessage, null, null, null)
}
