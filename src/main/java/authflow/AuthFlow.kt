package authflow

/** The arguments an auth flow starts with. */
interface AuthArgs

/**
 * Has no members, like AuthManager; instances differ only by identity.
 */
class AuthStore
