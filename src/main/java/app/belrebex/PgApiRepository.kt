package app.belrebex

import core.ObjectFactory
import models.B2bPgV2RequestInternal

/**
 * Holds no state; each call builds a new PgPaymentApiCall for its request.
 */
internal object PgApiRepository {
    /** The pay answer's body for [request]; a connection that can't be made throws. */
    suspend fun callPayApi(objectFactory: ObjectFactory, request: B2bPgV2RequestInternal): String =
        PgPaymentApiCall(objectFactory, request).invoke().body
}
