package redirect

/** What a redirect to the pay page carries along: the mapping payload and the flow id. */
class RedirectHandler {
    /**
     * Both fields start null and stay so until assigned.
     */
    var mappingPayload: String? = null
    var flowId: String? = null
}
