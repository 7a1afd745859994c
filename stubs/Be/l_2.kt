package Be

/** Flutter's `MethodChannel.Result` under its generated name: the answer to one method call. */
interface l_2 {
    fun success(result: Any?)

    fun error(code: String?, message: String?, details: Any?)

    fun notImplemented()
}
