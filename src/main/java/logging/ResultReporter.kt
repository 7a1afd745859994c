package logging

import java.io.Serializable

/** Takes a result code with its data. */
interface ResultReporter {
    /**
     * data may be null when a result carries nothing.
     */
    fun onResultReceived(code: Int, data: Serializable?)
}
