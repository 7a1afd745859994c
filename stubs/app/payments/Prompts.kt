package app.payments

// webview_flutter_android's JS prompt pieces (the plugin isn't served).

/** The web chrome client's host: the registrar's error handler. */
class PromptBridge(val host: Registrar) {
    class Registrar(val errorHandler: bridge.ErrorHandler)
}

/** The Dart side's answer to a prompt: failed with an error, or a value. */
class PromptOutcome(val failed: Boolean, val error: Throwable?, val value: Any?)
