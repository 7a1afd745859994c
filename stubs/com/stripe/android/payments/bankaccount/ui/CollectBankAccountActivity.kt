package com.stripe.android.payments.bankaccount.ui

import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity

/**
 * The payment SDK's bank-account activity as the app's shrunk build has it (the served one keeps
 * its proxy private and presents with three arguments): the proxy presents the connections flow.
 */
class CollectBankAccountActivity : AppCompatActivity() {
    var financialConnectionsPaymentsProxy = ConnectionsProxy()

    /** The bank-connection sheet is not in the build: the proxy keeps what it is asked to present. */
    class ConnectionsProxy {
        var presented: List<Any?>? = null

        fun present(clientSecret: String, publishableKey: String, accountId: String?, sessionContext: Parcelable?) {
            // Only records the arguments; no sheet is presented.
            presented = listOf(clientSecret, publishableKey, accountId, sessionContext)
        }
    }
}
