package components

import inject.ValueProvider

/**
 * Firebase's `OptionalProvider`: a provider installed once. Until then `delegate` is `EMPTY` and
 * `handler` the waiter to hand the provider to (one that does nothing when no one waits).
 */
class OptionalComponent {
    var handler: ((ValueProvider?) -> Unit)? = {}
    var delegate: ValueProvider? = EMPTY

    companion object {
        val EMPTY = ValueProvider { null }
    }
}
