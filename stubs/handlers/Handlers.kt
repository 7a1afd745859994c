package handlers

import googlepay.AddressMode

/** The merchant's customer sheet result callback (the SDK's caller hands it in). */
fun interface EventListener {
    fun onEvent(event: Any?)
}

/** A Google Pay launcher as its result callback reads it: the callback set on its state once it is ready. */
class GooglePayResultHandler(val state: State) {
    fun onResult(result: AddressMode) {
        state.callback?.invoke(result, null)
    }

    class State {
        var callback: ((AddressMode, Any?) -> Any?)? = null
    }
}
