package gateway

/** The options of API requests: the publishable key and the account id. */
class ApiOptions(val publishableKey: String, val accountId: String?)
