package wallet

import gateway.ApiOptions

/**
 * Empty classes: no state, so any two instances behave alike.
 */
class WalletClient

class CardBrandFilter

/** The wallet's repository: API options, whether JCB cards (Japan) are on, and the brand filter. */
@Suppress("UNUSED_PARAMETER")
class WalletRepository(val options: ApiOptions, val isJapan: Boolean, cardBrandFilter: CardBrandFilter)
