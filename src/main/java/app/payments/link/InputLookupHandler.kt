package app.payments.link

import kotlinx.coroutines.flow.MutableStateFlow

/** Looks up each input given, keeping the one last looked up. */
class InputLookupHandler {
    val lookup = MutableStateFlow<String?>(null)

    /**
     * Each input replaces the last, and an equal input is not emitted again.
     */
    fun onInput(input: String) {
        lookup.value = input
    }
}
