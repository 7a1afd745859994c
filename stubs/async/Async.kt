package async

// The SDK's asynchronous value (Mavericks' Async): loading, loaded or failed.

abstract class Async(private val value: Any?) {
    fun getOrNull(): Any? = value
}

class Loading : Async(null)

class Success(value: Any?) : Async(value)

class Fail(val error: Throwable) : Async(null)
