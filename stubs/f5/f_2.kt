package f5

import kotlinx.coroutines.channels.Channel

/** kotlinx.coroutines' top-level Channel factory under its generated name: e(capacity) is Channel(capacity). */
object f_2 {
    @JvmStatic
    fun e(capacity: Int): Af.e_2<Any?> = Af.e_2(Channel(capacity))
}
