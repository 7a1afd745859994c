package versioning

/** The API betas a client sends. */
class BetaFlags(val betas: Set<String>, val version: Int)
