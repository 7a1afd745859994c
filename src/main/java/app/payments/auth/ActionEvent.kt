package app.payments.auth

/** The mandate screen's session events. */
sealed interface ActionEvent

/**
 * A reset carries nothing, so every reset is this one instance.
 */
object ResetEvent : ActionEvent

data class SecretEvent(val clientSecret: String) : ActionEvent

data class FailureEvent(val error: Throwable) : ActionEvent

data class ResultEvent(val update: SessionUpdate) : ActionEvent

/** A session result for one key; a null enabled or error keeps the current one. */
data class SessionUpdate(
    val key: String,
    val enabled: Boolean?,
    val data: Any?,
    val completed: Boolean?,
    val error: String?,
)
