package financial

/** The financial-connections native sheet's view model under a readable name: the same as the activity's (G()). */
typealias NativeViewModel = com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity.NativeViewModel
