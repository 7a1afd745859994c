package xd

/** A payment-sheet SDK singleton (not served under this name); a is its one instance. */
class b_2 private constructor() {
    companion object {
        @JvmField val a = b_2()
    }
}
