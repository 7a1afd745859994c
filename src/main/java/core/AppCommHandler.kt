package core

import appcomm.AppCommRequest
import model.ServiceRequest
import sdk.bridge.MerchantServiceBinder

/** Carries an app communication request to the payment app's service; its answer goes to [callback]. */
object AppCommHandler {
    /**
     * Suspends while binding to the service; the answer reaches callback rather than the caller.
     */
    @JvmStatic
    suspend fun execute(objectFactory: ObjectFactory, request: AppCommRequest, callback: (Any?) -> Unit) =
        MerchantServiceBinder(objectFactory, ServiceRequest(), callback).bind()
}
