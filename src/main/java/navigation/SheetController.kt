package navigation

import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity.NativeViewModel

/** The native sheet view model's closeAuthFlow in its default-argument form (error, close reason, mask). */
object SheetController {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun handleBack(viewModel: NativeViewModel, error: Throwable?, reason: Any?, mask: Int) = viewModel.closeAuthFlow(error)
}
