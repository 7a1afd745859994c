package network

/** An HTTP answer: success for a 2xx code; body is the response or error text, "" when none. */
class ApiResponse(val isSuccess: Boolean, val responseCode: Int, val body: String)
