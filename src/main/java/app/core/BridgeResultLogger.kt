package app.core

import logging.Logger

/** Logs the outcome of a bridge call to the web page. */
object BridgeResultLogger {
    @JvmStatic
    fun logStatus(status: String, detail: String?) {
        Logger.log(null, "BridgeResult", "$status: $detail")
    }
}
