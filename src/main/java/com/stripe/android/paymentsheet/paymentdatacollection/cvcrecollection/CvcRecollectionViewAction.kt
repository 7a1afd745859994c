package com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection

/** What the CVC recollection screen is told: back, confirm, or the CVC typed. */
sealed interface CvcRecollectionViewAction {
    /**
     * OnBackPressed and OnConfirmPressed are singletons, so one instance serves every dispatch.
     */
    object OnBackPressed : CvcRecollectionViewAction

    object OnConfirmPressed : CvcRecollectionViewAction

    class OnCvcChanged(@JvmField val cvc: String) : CvcRecollectionViewAction
}
