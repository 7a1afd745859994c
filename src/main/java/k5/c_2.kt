package k5

/** The authorizer's callback: a takes the response of the authorization page, or null. */
fun interface c_2 {
    /**
     * Null means the page could not be read.
     */
    fun a(response: String?)
}
