package Af

import kotlinx.coroutines.channels.ChannelResult

/** kotlinx.coroutines.channels.ChannelResult's members under their generated names: a is getOrNull. */
object l_2 {
    @JvmStatic
    fun a(result: ChannelResult<Any?>): Any? = result.getOrNull()
}
