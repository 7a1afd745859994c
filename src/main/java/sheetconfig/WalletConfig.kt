package sheetconfig

/** The wallet's configuration: the merchant's country code. */
class WalletConfig(val countryCode: String?)
