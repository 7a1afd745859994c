package Bf

/** kotlinx.coroutines' flow functions under their generated name: b(v) is MutableStateFlow(v). */
object a0_2 {
    @JvmStatic fun b(value: Any?): n0_2 = n0_2(value)
}
