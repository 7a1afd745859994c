package app.payments

/** The enums the plugin's messages carry, each sent as its code. */
enum class AddressMode(val code: Int) { AUTOMATIC(0), NEVER(1), FULL(2) }

/**
 * Messages carry code rather than the ordinal, so keep every code fixed when entries change.
 */
enum class PaymentMethodType(val code: Int) { CARD(0), BANK_ACCOUNT(1) }

enum class MandateType(val code: Int) { SINGLE_USE(0), MULTI_USE(1) }

enum class CollectionMode(val code: Int) { AUTOMATIC(0), NEVER(1), ALWAYS(2) }

enum class ButtonSize(val code: Int) { SMALL(0), MEDIUM(1), LARGE(2) }
