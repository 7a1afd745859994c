/*
 * Fetches the card encryption key with a GET authorised by the request's token.
 */
package app.belrebex

import helper.PgHelper
import http.ClientFactory
import http.HttpRequests
import network.ApiResponse
import core.ServiceLocator

internal class EncryptionKeyApiCall(private val viewModel: BelreBexViewModel) {

    suspend fun invoke(): ApiResponse {
        val factory = viewModel.objectFactory
        val payData = viewModel.request
        val headers = mutableMapOf<String, String>()
        // The token prefix depends on whether the factory is set up for O-Bearer tokens.
        headers["Authorization"] = if (ServiceLocator.usesOBearerToken(factory)) {
            "O-Bearer ${payData.token}"
        } else {
            "Bearer ${payData.token}"
        }
        val additionalPath = PgHelper.buildUrl(
            factory,
            when (ServiceLocator.getEnvironment(factory).ordinal + 1) {
                1, 2, 3 -> "/apis/b2b-pg"
                else -> "/apis/pg"
            },
            "/payments/v2/sdk/encryption-key"
        )
        return HttpRequests.get(
            8,
            ClientFactory.create(factory),
            additionalPath,
            headers
        )
    }
}
