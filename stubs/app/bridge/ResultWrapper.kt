package app.bridge

/** A Flutter plugin's `MethodResultWrapper`: the method call's result, answered from the main thread. */
class ResultWrapper(val result: Be.l_2)
