package vb

import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest

/** The native financial-connections sheet's state: its session (b), whose manifest is a. */
class n_2(@JvmField val b: Session) {
    /**
     * Only the manifest is held; the sheet reaches it as b.a.
     */
    class Session(@JvmField val a: FinancialConnectionsSessionManifest)
}
