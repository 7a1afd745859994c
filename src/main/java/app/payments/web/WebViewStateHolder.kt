package app.payments.web

import kotlinx.coroutines.flow.MutableStateFlow

/** The web view screen's state: whether the retry of a failed page load shows. */
class WebViewStateHolder {
    /**
     * Starts with the retry hidden.
     */
    val state = MutableStateFlow(WebViewState())
}

data class WebViewState(val pageLoadFailedRetryVisible: Boolean = false)
