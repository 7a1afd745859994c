package sessions

/** A checkout session as a confirmation takes it: its client secret. */
class SessionInfo(val clientSecret: String)
