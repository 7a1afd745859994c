package auth

import android.net.Uri

// Firebase Auth (not served from the registries here): the email action link and the email-link
// credential, as plain stand-ins.

/** An email action link: its mode, action code and API key, read from the link's query or from the deep link it wraps. */
class ActionCodeLink(link: String) {
    val mode: String
    val code: String
    val apiKey: String

    /**
     * Throws on a missing parameter, where Firebase's ActionCodeUrl.parseLink gives null.
     */
    init {
        val uri = Uri.parse(link)
        val inner = uri.getQueryParameter("link")?.let { Uri.parse(it) }
        fun param(name: String) = uri.getQueryParameter(name) ?: inner?.getQueryParameter(name)
        mode = requireNotNull(param("mode")) { "no mode in the link" }
        code = requireNotNull(param("oobCode")) { "no action code in the link" }
        apiKey = requireNotNull(param("apiKey")) { "no API key in the link" }
    }

    companion object {
        /** Each mode's operation: reset password 0, verify email 1, recover email 2, sign in with the email link 4. */
        @JvmField
        val OPERATIONS: Map<String, Int> = mapOf("resetPassword" to 0, "verifyEmail" to 1, "recoverEmail" to 2, "signIn" to 4)
    }
}

/** An email credential: the email with a password, or with the sign-in link. */
class EmailLinkCredential(
    val email: String,
    val password: String?,
    val signInLink: String?,
    val isForLinking: Boolean,
    val idToken: String?,
)
