package com.stripe.android.financialconnections.model

// The financial-connections SDK's models (not served), as plain values.

class Image(val default: String?)

class FinancialConnectionsInstitution(val id: String, val name: String, val url: String?, val icon: Image? = null)

class PartnerAccount(val id: String, val name: String, val displayableAccountNumbers: String? = null)
