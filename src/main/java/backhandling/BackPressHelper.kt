package backhandling

import logging.Logger

/** Notes a back press on the payment page. */
class BackPressHelper {
    fun handleBackPress() {
        // Only logs; the press is neither consumed nor acted on here.
        Logger.log(null, "BackPressHelper", "back pressed on the payment page")
    }
}
