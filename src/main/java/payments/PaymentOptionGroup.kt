package payments

/** The payment options shown together, by the codes of the ways to pay they hold. */
enum class PaymentOptionGroup(val codes: Collection<String>) {
    /**
     * These codes must match the PaymentMethodType codes; UPI gathers all three UPI ways.
     */
    UPI(listOf("UPI_INTENT", "UPI_COLLECT", "UPI_QR")),
    CARD(listOf("CARD")),
    NET_BANKING(listOf("NET_BANKING")),
}
