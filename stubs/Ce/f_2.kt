package Ce

/**
 * Flutter's BinaryMessenger under its generated name, as the plain method-channel host here: it
 * keeps each channel's handler, delivers a call to it and keeps the answer.
 */
class f_2 {
    @JvmField val handlers = HashMap<String, p_2?>()

    /**
     * A channel with no handler throws here, while Flutter answers such a call with an empty
     * reply.
     */
    fun send(channel: String, method: String, arguments: Map<String, Any?>? = null): Reply =
        Reply().also { handlers[channel]!!.onMethodCall(o_2(method, arguments), it) }

    /** The answer a handler gives: every answer in order. */
    class Reply : q_2 {
        val answers = ArrayList<List<Any?>>()

        override fun success(result: Any?) { answers.add(listOf("success", result)) }

        override fun error(code: String?, message: String?, details: Any?) {
            answers.add(listOf("error", code, message, details))
        }

        override fun notImplemented() { answers.add(listOf("notImplemented")) }
    }
}
