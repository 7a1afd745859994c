/*
 * Declares a single callback that receives one event value, possibly null.
 */
package diagnostics

interface DiagnosticsReporter {
    fun onEvent(value: Any?)
}
