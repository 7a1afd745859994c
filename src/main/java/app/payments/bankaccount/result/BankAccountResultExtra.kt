package app.payments.bankaccount.result

import java.io.Serializable

/** The bank-account activity's result, as its caller reads it from the result extra. */
data class BankAccountResultExtra(val result: Serializable) : Serializable
