package Af

import kotlinx.coroutines.channels.Channel

/**
 * kotlinx.coroutines.channels.Channel under its generated name: hands on to [channel]; m is send,
 * e is receiveCatching and d is tryReceive.
 */
class e_2<E>(channel: Channel<E>) : Channel<E> by channel {
    suspend fun m(element: E) = send(element)
    suspend fun e() = receiveCatching()
    fun d() = tryReceive()
}
