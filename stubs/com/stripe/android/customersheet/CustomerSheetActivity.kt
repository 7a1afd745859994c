package com.stripe.android.customersheet

import androidx.activity.ComponentActivity
import customer.CustomerSheetModel
import customer.LoadingScreen

/**
 * The payment SDK's customer sheet activity: the served class has none of the members the sheet's
 * callbacks call (F, its view model), so this one stands in its place.
 */
class CustomerSheetActivity : ComponentActivity() {
    private val viewModel = CustomerSheetModel(LoadingScreen())

    fun F() = viewModel
}
