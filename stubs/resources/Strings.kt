package resources

/** The app's string resources under the name the code uses. */
typealias Strings = R.string
