package payments

/** The merchant's OAuth client settings. */
class OAuthConfig
