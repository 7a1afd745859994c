package card

/** The card of a CARD payment mode; [iv] is the gateway key the card fields are encrypted with. */
data class CardPayload(
    val encryptedCardNumber: String,
    val cardHolderName: String,
    val encryptedCvv: String,
    val expiryMonth: String,
    val expiryYear: String,
    val merchantUserId: String,
    val merchantOrderAmountValue: Long?,
    val merchantOrderId: String?,
    val iv: String? = null,
    val keyId: Long? = null,
)
