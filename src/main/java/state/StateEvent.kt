package state

import redirect.RedirectHandler

/** A state of the pay flow for the screen to show. */
sealed interface PayState

object UpiCollect : PayState

data class OpenIntent(val intentUrl: String, val packageName: String) : PayState

data class Redirect(val url: String, val redirectHandler: RedirectHandler) : PayState

data class HandleResponse(val response: String) : PayState

data class ShowError(val message: String) : PayState

/**
 * An event that carries exactly one pay state, never null.
 */
class StateEvent(val state: PayState)
