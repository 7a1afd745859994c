package config

/** Connection settings for the SDK's HTTP calls. */
class ApiClient(val connectTimeoutMs: Int, val readTimeoutMs: Int)
