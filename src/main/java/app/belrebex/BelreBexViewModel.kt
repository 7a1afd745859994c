/*
 * Turns a pay API response into one UI action. startPaymentRequest either reuses a response it is
 * given or fetches one on an IO coroutine. Both paths end in handleApiResponse, which posts a
 * StateEvent and sets loading to false; a failed fetch goes to emitNetworkError instead. The scope
 * lives until onCleared cancels it. Each analytics call swallows its own exceptions, so logging
 * cannot stop the flow.
 */
package app.belrebex

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import card.CardPayload
import core.ObjectFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import core.ServiceLocator
import logging.Logger
import model.JsonModel
import model.SdkContext
import models.B2bPgV2RequestInternal
import org.json.JSONObject
import redirect.RedirectHandler
import response.PayResponse
import sdk.bridge.EventManager
import state.HandleResponse
import state.OpenIntent
import state.Redirect
import state.ShowError
import state.StateEvent
import state.UpiCollect

internal class BelreBexViewModel (
    internal val objectFactory: ObjectFactory,
    bundle: Bundle?
) : ViewModel () {

    var apiResponse: String? = null
    /**
     * Target package for OpenIntent actions; when the bundle lacks it, the action gets an empty
     * string.
     */
    private val openIntentApp: String? = bundle?.getString("openIntentWithApp")

    init {
        // The SDK context is read from the bundle but not kept
        bundle?.getParcelable<SdkContext>("sdk_context")
    }

    val actionLiveData = MutableLiveData<StateEvent>()
    val loading = MutableLiveData(false)
    /**
     * The bundle must hold this entry: a null bundle or a missing key makes the cast throw while
     * the view model is built.
     */
    var request: B2bPgV2RequestInternal = bundle?.getSerializable("request") as B2bPgV2RequestInternal
    private val job = SupervisorJob()
    /**
     * Main is the default dispatcher and the pay call switches to IO; the SupervisorJob keeps one
     * failed child from cancelling the scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)
    internal val redirectHandler = RedirectHandler()

    override fun onCleared() {
        job.cancel(null)
    }

    /**
     * Uses postValue so it can run from the IO coroutine. With a network, code 503 and a null
     * error give "Something went wrong: 503"; without one, the message is "Network unavailable."
     * whatever the code.
     */
    internal fun emitNetworkError(code: Int, error: String?) {
        val connectivityManager = ObjectFactory.context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val isConnected = connectivityManager.activeNetworkInfo?.isConnectedOrConnecting == true
        val action = ShowError(
            if (isConnected) (error ?: "Something went wrong: ${code}") else "Network unavailable.",
        )
        actionLiveData.postValue(StateEvent(action))
        loading.postValue(false)
    }

    /**
     * Picks one action, and the first match wins: paymentModeType equal to UPI_COLLECT ignoring
     * case, then a non-blank intentUrl, then a non-blank redirectUrl, otherwise HandleResponse
     * with the raw string. For example, "upi_collect" together with an intentUrl still yields
     * UpiCollect.
     */
    fun handleApiResponse(apiResponse: String) {
        this.apiResponse = apiResponse
        try{
            val analyticsManager = ServiceLocator.getObjectFactory().get(EventManager::class.java)
            val belreBexApiCallSuccessEvent = analyticsManager.createEvent("B2B_PG_API_CALL_SUCCESS")

            analyticsManager.logEvent(belreBexApiCallSuccessEvent)
        }catch (e: Exception){ }
        // A null parse result skips every check and falls back to HandleResponse.
        val response = JsonModel.fromJson(apiResponse, objectFactory, PayResponse::class.java) as PayResponse?
        val newState = if (response != null) {
            when {
                (response.get("paymentModeType") as String?)
                    .equals("UPI_COLLECT", true) ->
                    UpiCollect

                !(response.get("intentUrl") as String?)
                    .isNullOrBlank() -> {
                    val updatedIntentUrl = response.get("intentUrl") as String? ?: ""
                    val targetPackageName = openIntentApp ?: ""
                    OpenIntent(
                        updatedIntentUrl,
                        targetPackageName,
                    )
                }

                !(response.get("redirectUrl") as String?).isNullOrBlank() -> {
                    val polledUrl = response.get("redirectUrl") as String? ?: ""
                    Redirect(polledUrl, redirectHandler)
                }

                else -> HandleResponse(apiResponse)

            }
        } else HandleResponse(apiResponse)

        // postValue is needed because this runs on an IO thread when reached from the pay call.
        actionLiveData.postValue(
            StateEvent(
                newState,
            )
        )
        loading.postValue(false)
    }

    /**
     * Sets loading before anything else. A non-blank apiResponse is handled at once on the
     * caller's thread; null or blank, such as "", triggers the network call.
     */
    fun startPaymentRequest(apiResponse: String?, isLoading: Boolean) {
        loading.postValue(isLoading)
        this@BelreBexViewModel.apiResponse = apiResponse
        if (!apiResponse.isNullOrBlank()) {
            Logger.log(null, "PgBaseVm", "PAY API response detected, not making API call")
            handleApiResponse(apiResponse)
            return
        }
        Logger.log(null, "PgBaseVm", "starting PG API call")
        try{
            val analyticsManager = ServiceLocator.getObjectFactory().get(EventManager::class.java)
            val belreBexApiCallStartedEvent = analyticsManager.createEvent("B2B_PG_API_CALL_STARTED")

            analyticsManager.logEvent(belreBexApiCallStartedEvent)
        }catch (e: Exception){ }
        // runCatching wraps the parsing as well as the call, so an exception from
        // handleApiResponse is also reported as API_NOT_CONNECTED.
        scope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                handleApiResponse(PgApiRepository.callPayApi(objectFactory, request))
            }.recover {
                emitNetworkError(
                    code = ApiStatusCodes.API_NOT_CONNECTED,
                    error = ApiStatusCodes.ERROR_CODE_TO_STRING_MAP[ApiStatusCodes.API_NOT_CONNECTED]
                )
            }
        }
    }

    companion object {

        /**
         * optString returns the text of cardDetails and expiry, and that text is parsed again.
         * Missing leaf fields become empty strings. A missing cardDetails or expiry yields "",
         * which JSONObject rejects with a JSONException.
         */
        @JvmStatic
        fun parseCardPayload(
            apiResponse: String?,
            merchantOrderId: String?,
            merchantOrderAmountValue: Long?,
        ): CardPayload {
            val obj = JSONObject(apiResponse)
            val cardDetails = JSONObject(obj.optString("cardDetails"))
            val encryptedCardNumber = cardDetails.optString("cardNumber")
            val encryptedCvv = cardDetails.optString("cvv")
            val cardHolderName = cardDetails.optString("cardHolderName")
            val cardExpiry = JSONObject(cardDetails.optString("expiry"))
            val expiryMonth = cardExpiry.optString("month")
            val expiryYear = cardExpiry.optString("year")
            val merchantUserId = obj.optString("merchantUserId")
            return CardPayload(
                encryptedCardNumber = encryptedCardNumber,
                cardHolderName = cardHolderName,
                encryptedCvv = encryptedCvv,
                expiryMonth = expiryMonth,
                expiryYear = expiryYear,
                merchantUserId = merchantUserId,
                merchantOrderAmountValue = merchantOrderAmountValue,
                merchantOrderId = merchantOrderId,
            )
        }

        /**
         * Sends one failure event with the three values as parameters, nulls included; any
         * exception from lookup or logging is dropped.
         */
        @JvmStatic
        fun logIntentOpenFailure(
            intentUri: String?,
            targetPackageName: String?,
            failureReason: String?
        ) {
            val attributes = mapOf(
                "intentUri" to intentUri,
                "targetPackageName" to targetPackageName,
                "failureReason" to failureReason,
            )
            try{
                val analyticsManager = ServiceLocator.getObjectFactory().get(EventManager::class.java)
                val belreBexOpenAppForIntentFailedEvent =
                    analyticsManager.createEvent("B2B_PG_OPEN_APP_FOR_INTENT_FAILED")
                // addParam receives the value first and the key second.
                attributes.forEach { (key, value) -> belreBexOpenAppForIntentFailedEvent.addParam(value, key) }
                analyticsManager.logEvent(belreBexOpenAppForIntentFailedEvent)
            }catch (e: Exception){}
        }
    }
}
