package navigation

import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity.NativeViewModel

/**
 * The financial-connections SDK's native sheet view model's closeAuthFlow in its default-argument
 * form (error, close reason, mask), under the name the back callback calls.
 */
object SheetController {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun handleBack(viewModel: NativeViewModel, error: Throwable?, reason: Any?, mask: Int) = viewModel.closeAuthFlow(error)
}
