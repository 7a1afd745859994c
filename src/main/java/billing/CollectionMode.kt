package billing

/** Whether a billing field is collected: always, never, or when the payment method asks for it. */
enum class CollectionMode { Automatic, Never, Always }
