package customersheet

import config.ConfigSource
import handlers.EventListener

/**
 * The payment SDK's customer sheet as its result callback reads it: the payment option factory
 * (source) that makes a result public, and the merchant's result listener.
 */
class CustomerSheetCallback(val source: ConfigSource, val listener: EventListener) {
    fun onCustomerSheetResult(result: ResultConverter) = listener.onEvent(result.convert(source))
}

/** The customer sheet's internal result: the selected payment method's code, or none (canceled). */
class ResultConverter(private val selection: String?) {
    fun convert(source: ConfigSource) = selection?.let(source::optionFor)
}
