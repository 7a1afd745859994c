package link

import kotlin.random.Random

/**
 * Link's sign-in service (a sign-in service, not rebuilt here), plain: it sends a six-digit code
 * to an account's email, kept as the account's inbox would hold it, and confirms that code,
 * refusing any other.
 */
class VerificationService {
    val sentCodes = HashMap<String, String>()

    fun startVerification(email: String) {
        sentCodes[email] = "%06d".format(Random.nextInt(1_000_000))
    }

    fun confirmVerification(email: String, code: String) = sentCodes[email] == code
}
