package strings

/** The payment sheet's string resources under the name the code uses. */
typealias PaymentSheetStrings = resources.R.string
