package sheet

/** A value that loads: not started, loading, loaded, or failed with an error. */
sealed class Async<out T> {
    /** The loaded value, or null before it loads or when it fails. */
    open operator fun invoke(): T? = null
}

object Uninitialized : Async<Nothing>()

class Loading<out T> : Async<T>()

class Success<out T>(val value: T) : Async<T>() {
    /**
     * Only Success overrides invoke, so Loading, Fail and Uninitialized all give null.
     */
    override fun invoke(): T = value
}

class Fail<out T>(val error: Throwable) : Async<T>()
