package Ce

/** Flutter's MethodChannel under its generated name: b sets the channel's call handler. */
class r_2(private val messenger: f_2, private val name: String) {
    fun b(handler: p_2?) {
        messenger.handlers[name] = handler
    }
}
