package com.stripe.android.paymentsheet

import androidx.lifecycle.ViewModel

// The payment sheet's view model (the sheet module can't be had) under its own name: the title the sheet shows.

class PaymentSheetViewModel(val title: String) : ViewModel()
