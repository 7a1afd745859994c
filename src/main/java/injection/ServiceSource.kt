package injection

import services.ServiceApi

/** Provides the service API. */
interface ServiceSource {
    /**
     * Each call returns the API for its caller to use.
     */
    fun provide(): ServiceApi
}
