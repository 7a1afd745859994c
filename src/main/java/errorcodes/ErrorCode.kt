package errorcodes

/** Outcomes reported to the web page. */
enum class ErrorCode {
    /**
     * The name itself is sent to the web page, so renaming changes what it receives.
     */
    APP_INTENT_LAUNCH_SUCCESS,
    APP_INTENT_LAUNCH_FAILED,
    GENERIC_EXCEPTION,
}
