package billing

/** Whether the billing address is collected: in full, never, or when the payment method asks for it. */
enum class AddressCollectionMode { Automatic, Never, Full }
