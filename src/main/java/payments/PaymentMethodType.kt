package payments

/** A way to pay, by the code the payment APIs use for it. */
enum class PaymentMethodType(val code: String) {
    /**
     * The code is what the APIs see, so renaming a constant leaves it unchanged.
     */
    UPI_INTENT("UPI_INTENT"),
    UPI_COLLECT("UPI_COLLECT"),
    UPI_QR("UPI_QR"),
    CARD("CARD"),
    NET_BANKING("NET_BANKING"),
    PAY_PAGE("PAY_PAGE"),
}
