package customersession

import coroutines.WorkContext
import customer.CustomerConfig
import errors.ErrorReporter
import repository.RemoteRepository

/** A customer session over the remote repository. */
class SessionProvider(val repository: RemoteRepository, val config: CustomerConfig, val errorReporter: ErrorReporter, val workContext: WorkContext)
