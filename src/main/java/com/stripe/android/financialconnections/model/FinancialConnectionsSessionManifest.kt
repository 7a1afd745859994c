package com.stripe.android.financialconnections.model

/** A financial-connections session's manifest: its theme (o0, none for the default) and the business it is for. */
class FinancialConnectionsSessionManifest(@JvmField val o0: Theme?, @JvmField val businessName: String) {
    /** The themes a session may ask for. */
    enum class Theme { LIGHT, LINK_LIGHT }
}
