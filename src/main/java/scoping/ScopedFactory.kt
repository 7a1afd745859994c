package scoping

import client.ApiClient
import http.ClientProvider
import inject.BindingFactory
import settings.StringProvider

/** Kind 13 gives the API client; kind 27 the account id, which the application doesn't set (null). */
class ScopedFactory(input: Any?, kind: Int) : BindingFactory(kind, input), ClientProvider, StringProvider {
    /**
     * Kind 13 makes a new ApiClient on every call; other kinds fall back to BindingFactory.
     */
    override fun get(): Any? =
        when (kind) {
            13 -> ApiClient()
            27 -> null
            else -> super.get()
        }
}
