package payments

/** A request made with a payment's client secret. */
class ClientSecretRequest(
    val clientSecret: String,
    val clientId: String?,
    val oAuthConfig: OAuthConfig,
    val authOptions: AuthOptions?,
    val redirectUri: String?,
)
