package launcher

import params.CollectParams

/** Starts the bank-account collection; the form keeps one but calls none of its members. */
interface AccountLauncher

/** A request to start the account collection: the typed email and phone and the collect params. */
data class LaunchRequest(val email: Any?, val phone: String?, val params: CollectParams)
