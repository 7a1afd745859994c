package com.stripe.android.paymentsheet

import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel

/**
 * The payment SDK's PaymentOptionsViewModel: its served class extends the served
 * BaseSheetViewModel, which the stand-in beside it replaces, so a stand-in under its name too: the
 * view model of the sheet that chooses a payment option, from its first screen.
 */
class PaymentOptionsViewModel(initial: Xc.s_2) : BaseSheetViewModel(initial)
