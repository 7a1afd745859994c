package models

import java.io.Serializable

/** A pay request: the merchant's token, the payment mode as JSON and the payment type (CARD, PAY_PAGE ...). */
class B2bPgV2RequestInternal(val token: String, val paymentModeJson: String, val paymentType: String) : Serializable
