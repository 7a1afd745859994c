package com.stripe.android.paymentsheet

import androidx.lifecycle.ViewModel

// The payment sheet's view models (the sheet module can't be had) under their own names: the title each sheet shows.

class PaymentSheetViewModel(val title: String) : ViewModel()

class PaymentOptionsViewModel(val title: String) : ViewModel()
