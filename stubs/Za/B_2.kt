package Za

/** A payment-sheet registry under its generated name: n registers the listener it is handed. */
class B_2 {
    val listeners = mutableListOf<Bb.a_2>()

    fun n(listener: Bb.a_2) {
        listeners += listener
    }
}
