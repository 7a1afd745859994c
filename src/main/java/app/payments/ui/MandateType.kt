package app.payments.ui

import android.os.Parcelable
import app.payments.auth.ActionEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The mandate screen's view model: its status, the session defaults, the session state that each
 * result puts under its key, and the bus its events come on.
 */
class MandateType(defaults: SessionState = SessionState()) {
    val state = MutableStateFlow(MandateState())
    val sessionDefaults = MutableStateFlow(defaults)
    /**
     * Starts empty; each result's key gets its own session state.
     */
    val sessionStates = MutableStateFlow<Map<String, SessionState>>(emptyMap())
    val eventBus = ActionEventBus()

    /** Loads the session again, for a new client secret or after a failure. */
    fun reload(clientSecret: String? = null, error: Throwable? = null) {
        // Only status changes; update retries if the state changes meanwhile, so concurrent writes
        // are kept.
        state.update { it.copy(status = ReloadStatus(clientSecret, error)) }
    }
}

class ActionEventBus {
    /**
     * Holds up to 16 events beyond what collectors take, and with no subscriber an emitted event
     * is dropped.
     */
    val events = MutableSharedFlow<ActionEvent>(extraBufferCapacity = 16)
}

sealed interface MandateStatus

object IdleStatus : MandateStatus

data class ReloadStatus(val clientSecret: String?, val error: Throwable?) : MandateStatus

data class MandateState(val status: MandateStatus = IdleStatus)

data class SessionState(
    val enabled: Boolean = true,
    val data: Any? = null,
    val completed: Boolean? = null,
    val error: String? = null,
)

/** What the bank-connection sheet is asked to do next. */
sealed interface ViewEffect

data class OpenUrl(val url: String) : ViewEffect

data class FinishWithResult(val result: Parcelable) : ViewEffect
