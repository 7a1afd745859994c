package connections

/** Fetches a bank-account linking session by its client secret. */
interface ConnectionsRepository {
    /**
     * Suspends until the session for this client secret is fetched.
     */
    suspend fun getSession(clientSecret: String): Session

    /** A linking session; tokenJson is the token it produced for the linked account, if any. */
    class Session(val tokenJson: String?)
}
