/*
 * Keeps a countdown's remaining duration in a state flow, starting at the duration given.
 */
package app.payments.timer

import kotlin.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow

/** A countdown's time left. */
class CountdownViewModel(remaining: Duration) {
    val state = MutableStateFlow(CountdownState(remaining))
}

data class CountdownState(val remaining: Duration)
