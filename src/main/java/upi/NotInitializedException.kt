package upi

/** Thrown when the SDK is used before it was initialized. */
class NotInitializedException(message: String) : IllegalStateException(message)
