package app.belrebex

import network.ApiResponse

/** Codes of the pay flow's own failures, with the message shown for each. */
internal object ApiStatusCodes {
    const val API_NOT_CONNECTED = -1

    /**
     * getValue throws for a missing key, so every code that orNotConnected reports needs an entry
     * here.
     */
    val ERROR_CODE_TO_STRING_MAP = mapOf(API_NOT_CONNECTED to "Could not connect to the payment server.")

    /** The answer of [call], or a failed one with the API_NOT_CONNECTED error when it throws. */
    inline fun orNotConnected(call: () -> ApiResponse): ApiResponse = runCatching(call)
        .getOrElse { ApiResponse(false, API_NOT_CONNECTED, ERROR_CODE_TO_STRING_MAP.getValue(API_NOT_CONNECTED)) }
}
