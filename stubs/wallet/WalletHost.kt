package wallet

/** The host a wallet launcher starts from: its own result launcher, or the host it is handed. */
class WalletHost(val target: Any?)
