package r6

/** React Native's event emitter for views under its generated name: keeps the events sent to it. */
class b_2 {
    val events = mutableListOf<Any>()
}
