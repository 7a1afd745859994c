package app.payments.bankaccount

import android.os.Parcelable
import java.io.Serializable

/** What the bank-account activity is asked to do next. */
sealed interface BankAccountEffect

/**
 * accountId and sessionContext may be null; the client secret and key may not.
 */
data class OpenConnectionsFlow(
    val clientSecret: String,
    val publishableKey: String,
    val accountId: String?,
    val sessionContext: Parcelable?,
) : BankAccountEffect

data class FinishWithBankResult(val result: Serializable) : BankAccountEffect
