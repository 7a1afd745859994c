package repository

import client.ApiClient
import coroutines.WorkContext
import inject.BindingFactory
import inject.ValueProvider

/**
 * Passes kind first to BindingFactory, then the seven inputs in the order received.
 */
class RepositoryFactory(
    application: Any?, lazyFactory: Any?, config: Any?, set: Any?, state: Any?, pair: Any?, scoped: Any?, kind: Int,
) : BindingFactory(kind, application, lazyFactory, config, set, state, pair, scoped)

/** A repository over the API client, on the work context. */
class RemoteRepository(val client: ApiClient, val provider: ValueProvider, val workContext: WorkContext, val accountId: String?)
