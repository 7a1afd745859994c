package device

import org.json.JSONObject
import java.util.Base64
import kotlin.concurrent.thread

/**
 * Stand-in for the device's integrity service (Play Integrity's token provider), which can't be had
 * here. Like the service it answers on another thread: prepare gives a token provider, and a
 * provider's token is a Base64 JSON payload carrying the nonce it was asked for.
 */
class IntegrityService {
    fun prepare(listener: (Result<TokenProvider>) -> Unit) {
        thread { listener(Result.success(TokenProvider())) }
    }

    class TokenProvider {
        fun request(nonce: String, listener: (Result<String>) -> Unit) {
            val payload = JSONObject().put("nonce", nonce).toString()
            thread { listener(Result.success(Base64.getUrlEncoder().encodeToString(payload.toByteArray()))) }
        }
    }
}
