package stripeui

/** The payment form's string resources under the name the code uses. */
typealias StringRes = resources.R.string
