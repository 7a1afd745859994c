package launcher

import androidx.activity.result.ActivityResultLauncher
import wallet.WalletClient

/**
 * resultLauncher starts null and stays so until set.
 */
class PaymentLauncher(val client: WalletClient, val enabled: Boolean, val provider: () -> Any?, val values: Set<String>) {
    /** The result launcher it was registered with, if any. */
    var resultLauncher: ActivityResultLauncher<*>? = null
}
