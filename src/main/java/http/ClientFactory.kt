/*
 * Gives a new API client with the same two fixed timeout values on each call.
 */
package http

import config.ApiClient
import core.ObjectFactory

object ClientFactory {
    @JvmStatic
    fun create(objectFactory: ObjectFactory): ApiClient = ApiClient(15_000, 30_000)
}
