package wrappers

/** The holder a task is handed its future through (as `CallbackToFutureAdapter.Completer` holds one). */
class FutureRef(val future: Any?)
