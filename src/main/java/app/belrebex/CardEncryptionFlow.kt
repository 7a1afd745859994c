/*
 * Runs a payment for the view model in two stages. For card payments it first fetches an
 * encryption key and rewrites the request's payment mode JSON so the card number and CVV are
 * encrypted. It then calls the payment API and passes the body to the view model's response
 * handling. The stages share state only through viewModel.request, which the first stage replaces,
 * so the payment call must be built after that. Either API failure emits a network error and ends
 * the run, and each analytics event is wrapped so a logging failure is swallowed.
 */
package app.belrebex

import crypto.CardEncryptor
import helper.PgHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import logging.Logger
import org.json.JSONObject
import models.B2bPgV2RequestInternal
import sdk.bridge.EventManager
import core.ObjectFactory
import core.ServiceLocator

internal class CardEncryptionFlow(
    private val viewModel: BelreBexViewModel,
    private val scope: CoroutineScope
) {
    suspend fun run() {
        try { ServiceLocator.getObjectFactory().get(EventManager::class.java).let { it.logEvent(it.createEvent("B2B_PG_FETCH_ENCRYPTION_KEY_API_CALL_STARTED")) } } catch (e: Exception) { }
        if (viewModel.request.paymentType ==  "CARD") {
            // The key request runs as a child of scope, and run suspends on await until it
            // finishes, so the steps below always see its result.
            val result = scope.async { ApiStatusCodes.orNotConnected { EncryptionKeyApiCall(viewModel).invoke() } }.await()
            if (!result.isSuccess) {
                Logger.log(null, "PgV2Vm", "card encryption api call failure")
                try { ServiceLocator.getObjectFactory().get(EventManager::class.java).let { it.logEvent(it.createEvent("B2B_PG_FETCH_ENCRYPTION_KEY_API_CALL_FAILED")) } } catch (e: Exception) { }
                viewModel.emitNetworkError(result.responseCode, result.body)
                return
            } else {
                Logger.log(null, "PgV2Vm", "card encryption api call success")
                try { ServiceLocator.getObjectFactory().get(EventManager::class.java).let { it.logEvent(it.createEvent("B2B_PG_FETCH_ENCRYPTION_KEY_API_CALL_SUCCESS")) } } catch (e: Exception) { }
                // A body that is not JSON throws here and leaves run; optString gives an empty
                // string and optLong gives 0 when a field is missing.
                val keyResponse = JSONObject(result.body)
                val encryptionKey = keyResponse.optString("encryptionKey")
                val keyId = keyResponse.optLong("keyId")
                // The fetched key travels in the iv field, so a blank key makes the branches below
                // send plain card fields; for example, an empty encryptionKey yields cardNumber
                // and cvv keys instead of encryptedCardNumber and encryptedCvv.
                val cardData = BelreBexViewModel.parseCardPayload(viewModel.request.paymentModeJson, null, null).copy(iv = encryptionKey, keyId = keyId)
                val paymentModeObj = JSONObject().apply {
                    put("type", "CARD")
                    put("authMode", "3DS")
                    val cardDetailsObj = JSONObject().apply {
                        val cardNumberKv = if (!cardData.iv.isNullOrBlank()) {
                            Pair(
                                "encryptedCardNumber",
                                CardEncryptor.encrypt(cardData.encryptedCardNumber, cardData.iv)
                            )
                        } else {
                            Pair("cardNumber", cardData.encryptedCardNumber)
                        }
                        put(cardNumberKv.first, cardNumberKv.second)

                        val cvvKv = if (!cardData.iv.isNullOrBlank()) {
                            Pair("encryptedCvv", CardEncryptor.encrypt(cardData.encryptedCvv, cardData.iv))
                        } else {
                            Pair("cvv", cardData.encryptedCvv)
                        }
                        put(cvvKv.first, cvvKv.second)
                        // The key id is written only when cardData.keyId is non-null.
                        cardData.keyId?.let { kid ->
                            put("encryptionKeyId", kid)
                        }
                        put("cardHolderName", cardData.cardHolderName)
                        put("expiry", JSONObject().apply {
                            put("month", cardData.expiryMonth)
                            put("year", cardData.expiryYear)
                        })
                    }
                    put("cardDetails", cardDetailsObj)
                    put("merchantUserId", cardData.merchantUserId)
                }
                // The new request keeps the token and paymentType but swaps in the built payment
                // mode, which PgPaymentApiCall below reads when it is constructed.
                viewModel.request = B2bPgV2RequestInternal(
                    viewModel.request.token,
                    paymentModeObj.toString(),
                    viewModel.request.paymentType
                )
            }
        }
        with(viewModel) {
            val result = scope.async {
                ApiStatusCodes.orNotConnected { PgPaymentApiCall(
                    viewModel
                ).invoke() }
            }.await()
            if (!result.isSuccess) {
                Logger.log(null, "PgV2Vm", "api call failure")
                val params = mapOf(
                    "responseCode" to result.responseCode.toString(),
                    "error" to "${result.body}"
                )
                // The failure event carries the response code and the body as params.
                try {
                    val logger = ServiceLocator.getObjectFactory().get(EventManager::class.java)
                    val event = logger.createEvent("B2B_PG_API_CALL_FAILED")
                    for ((key, value) in params) {
                        event.addParam(value, key)
                    }
                    logger.logEvent(event)
                } catch (e: Exception) {}
                emitNetworkError(result.responseCode, result.body)
                return
            } else {
                Logger.log(null, "PgV2Vm", "api call success")
                // Only PAY_PAGE primes the redirect handler with the mapping payload and flow id,
                // and it does so before the response is handled.
                if (request.paymentType != "PAY_PAGE") {
                    handleApiResponse(result.body)
                    return
                } else {
                    Logger.log(null, "PgV2Vm", "updating pay page context")
                    val mappingId =
                        PgHelper.fetchMappingId(objectFactory)
                    redirectHandler.mappingPayload =
                        JSONObject().put("mappingId", mappingId).toString()
                    // flowId falls back to an empty string when the param is absent.
                    val flowId = ObjectFactory.getParam("flowId") as String? ?: ""
                    redirectHandler.flowId = flowId
                    handleApiResponse(result.body)
                }
            }
        }
    }
}
