package app.belrebex

/** Codes of the pay flow's own failures, with the message shown for each. */
internal object ApiStatusCodes {
    const val API_NOT_CONNECTED = -1

    val ERROR_CODE_TO_STRING_MAP = mapOf(API_NOT_CONNECTED to "Could not connect to the payment server.")
}
