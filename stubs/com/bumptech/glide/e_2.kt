package com.bumptech.glide

import resources.R
import text.FormattedText

/** An R8-merged class of the payment form's library that landed in Glide's package. */
object e_2 {
    /**
     * The bank-account mandate text for the merchant: the saving wording when the account is kept
     * (the save box is checked, or the flow only sets the account up), else the one-payment wording.
     * The event and complete-flow flags don't change the wording.
     */
    @JvmStatic
    fun s(merchantName: String, isPaymentSelectEvent: Boolean, saveChecked: Boolean, isCompleteFlow: Boolean, isSetupFlow: Boolean) =
        FormattedText(if (saveChecked || isSetupFlow) R.string.mandate_save_account else R.string.mandate_pay_once, arrayOf(merchantName))
}
