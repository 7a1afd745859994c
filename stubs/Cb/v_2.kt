package Cb

/** A payment-sheet flow under its generated name: t takes the failure its bound callback hands it. */
class v_2 {
    var failure: Throwable? = null

    fun t(failure: Throwable) {
        this.failure = failure
    }
}
