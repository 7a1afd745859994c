package integrity

import core.ServiceLocator
import device.IntegrityService
import helper.PgHelper
import http.ClientFactory
import http.HttpRequests
import network.ApiResponse
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Attests the device for the SDK: prepares the device's integrity service, fetches a one-time
 * nonce from the gateway and asks the service for a token that carries it.
 *
 * Each function is written as a compiled `suspend fun ...(): Result<T>` is: it takes the caller's
 * continuation and returns its Result, or `Result.success(COROUTINE_SUSPENDED)` (on the JVM that is
 * COROUTINE_SUSPENDED itself) once it has suspended. Its continuation class then re-enters it with
 * the sign bit of `label` set and hands the Result on to the caller.
 */
@Suppress("UNCHECKED_CAST")
class IntegrityManager {
    private val service = IntegrityService()
    /**
     * Kept on the manager, not in the continuation, between the prepare step and the token step.
     */
    private var provider: IntegrityService.TokenProvider? = null

    @JvmName("prepareRequest")
    fun prepareRequest(continuation: Continuation<Any?>): Result<Any?> {
        // A continuation of this function's own class with the sign bit set is a resumption. The
        // bit is cleared and its label and result are reused. Anything else is a new call that
        // wraps the caller's continuation.
        val state = (continuation as? PrepareRequestContinuation)?.takeIf { it.label and Int.MIN_VALUE != 0 }
            ?.apply { label -= Int.MIN_VALUE } ?: PrepareRequestContinuation(this, continuation)
        if (state.label == 0) {
            // The label moves on before awaiting, so a resumption skips straight to returning the
            // stored result.
            state.label = 1
            // null means the block suspended. The continuation fills state.result when it is
            // resumed.
            state.result = await(state) { suspendCoroutine { c -> service.prepare { c.resume(it) } } } ?: return SUSPENDED
        }
        return state.result as Result<Any?>
    }

    @JvmName("requestNonce")
    fun requestNonce(continuation: Continuation<Any?>): Result<Any?> {
        val state = (continuation as? RequestNonceContinuation)?.takeIf { it.label and Int.MIN_VALUE != 0 }
            ?.apply { label -= Int.MIN_VALUE } ?: RequestNonceContinuation(this, continuation)
        if (state.label == 0) {
            state.label = 1
            state.result = await(state) {
                // A network failure becomes a failed Result rather than a throw.
                runCatching {
                    val factory = ServiceLocator.getObjectFactory()
                    // base is empty, so the URL is the "baseUrl" param followed directly by
                    // NONCE_PATH.
                    HttpRequests.get(0, ClientFactory.create(factory), PgHelper.buildUrl(factory, "", NONCE_PATH), null)
                }
            } ?: return SUSPENDED
        }
        // Any status code reaches here. A body without a string "nonce", such as an error page or
        // non-JSON text, fails with JSONException.
        return (state.result as Result<ApiResponse>).mapCatching { JSONObject(it.body).getString("nonce") }
    }

    @JvmName("requestToken")
    fun requestToken(continuation: Continuation<Any?>): Result<Any?> {
        val state = (continuation as? RequestTokenContinuation)?.takeIf { it.label and Int.MIN_VALUE != 0 }
            ?.apply { label -= Int.MIN_VALUE } ?: RequestTokenContinuation(this, continuation)
        if (state.label == 0) {
            state.label = 1
            // state is the sub-call's continuation. A ready Result is used at once; otherwise this
            // returns SUSPENDED and later resumes at label 1.
            state.result = prepareRequest(state).takeIf { it.getOrNull() !== COROUTINE_SUSPENDED } ?: return SUSPENDED
        }
        if (state.label == 1) {
            // A failed prepare stops the chain before any nonce is fetched.
            provider = (state.result as Result<IntegrityService.TokenProvider>).getOrElse { return Result.failure(it) }
            state.label = 2
            state.result = requestNonce(state).takeIf { it.getOrNull() !== COROUTINE_SUSPENDED } ?: return SUSPENDED
        }
        if (state.label == 2) {
            // A failed nonce request stops the chain before a token is requested.
            val nonce = (state.result as Result<String>).getOrElse { return Result.failure(it) }
            // Set at label 1, which always runs before label 2.
            val tokenProvider = provider!!
            // The label moves on before awaiting, so a resumption returns the token provider's
            // answer.
            state.label = 3
            state.result = await(state) { suspendCoroutine { c -> tokenProvider.request(nonce) { c.resume(it) } } }
                ?: return SUSPENDED
        }
        return state.result as Result<Any?>
    }

    /** Runs [block] for [state]: its Result, or null when it suspended (it then resumes [state]). */
    private fun await(state: Continuation<Any?>, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(state).takeIf { it !== COROUTINE_SUSPENDED }

    private companion object {
        const val NONCE_PATH = "/apis/pg-meta/apis/sdk/v1/integrity/nonce"
        /**
         * Compared by identity against what getOrNull returns, to tell a suspension from a
         * finished Result.
         */
        val SUSPENDED: Result<Any?> = Result.success(COROUTINE_SUSPENDED)
    }
}
