package networking

/** What a verification is for: the account's email. */
class VerificationArgs(val email: String)
