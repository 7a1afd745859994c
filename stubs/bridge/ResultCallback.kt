package bridge

/** React Native's Promise, as the bridge host hands it in: keeps each value it is resolved with. */
class ResultCallback {
    val resolved = mutableListOf<Any?>()

    fun resolve(value: Any?) {
        resolved += value
    }
}
