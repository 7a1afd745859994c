package launcher

import functions.NoArgFunction
import wallet.WalletClient

class PaymentLauncher(val client: WalletClient, val enabled: Boolean, val provider: NoArgFunction, val values: Set<String>)
