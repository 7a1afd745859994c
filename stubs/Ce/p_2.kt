package Ce

/** Flutter's MethodChannel.MethodCallHandler under its generated name. */
interface p_2 {
    fun onMethodCall(call: o_2, result: q_2)
}
