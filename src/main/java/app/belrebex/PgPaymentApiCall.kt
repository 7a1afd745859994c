/*
 * Sends the payment request. It builds the auth header and a path that depends on the environment
 * and the payment type. It fills the factory's pay request with the payment mode and the SDK
 * context, and POSTs that object's JSON.
 */
package app.belrebex

import core.ObjectFactory
import helper.PgHelper
import http.ClientFactory
import http.HttpRequests
import logging.Logger
import model.SdkContext
import models.B2bPgV2RequestInternal
import network.ApiResponse
import org.json.JSONObject
import payment.B2BPGPayRequest
import core.ServiceLocator

internal class PgPaymentApiCall(private val factory: ObjectFactory, private val payData: B2bPgV2RequestInternal) {
    /**
     * The secondary constructor reads viewModel.request at construction, so a request assigned to
     * the view model later is not seen.
     */
    constructor(viewModel: BelreBexViewModel) : this(viewModel.objectFactory, viewModel.request)

    suspend fun invoke(): ApiResponse {
        val sdkContext = factory.get(SdkContext::class.java)
        Logger.log(null, "APIHelperV2", "starting pg payment api call")
        val headers = mutableMapOf<String, String>()
        headers["Authorization"] = if (ServiceLocator.usesOBearerToken(factory)) {
            "O-Bearer ${payData.token}"
        } else {
            "Bearer ${payData.token}"
        }
        val httpCategory = ClientFactory.create(factory)
        // For PAY_PAGE the path ends /checkout/v2/sdk/pay and otherwise /payments/v2/sdk/pay,
        // under /apis/b2b-pg for the first three environment constants and /apis/pg for the rest.
        val paySuffix = if (payData.paymentType == "PAY_PAGE") "/checkout" else "/payments"
        val env = ServiceLocator.getEnvironment(factory)
        val base = when (env.ordinal + 1) {
            1, 2, 3 -> "/apis/b2b-pg"
            else -> "/apis/pg"
        }
        val version = "$paySuffix/v2/sdk/pay"
        val additionalPath = PgHelper.buildUrl(factory, base, version)

        // The pay request comes from the factory and is filled in place; put takes the value first
        // and the key second.
        val paymentMap = factory.get(B2BPGPayRequest::class.java)
        try {
            paymentMap.put(
                JSONObject(
                    payData.paymentModeJson
                ), "paymentMode")
        } catch (e: Exception) {
            // an unparsable payment mode is left out of the request body
        }
        // sdkContext is added whether or not the payment mode parsed.
        paymentMap.put(sdkContext.data, "sdkContext")

        val body = paymentMap.toJsonString()
        return HttpRequests.post(
            httpCategory,
            additionalPath,
            body,
            headers
        )
    }
}
