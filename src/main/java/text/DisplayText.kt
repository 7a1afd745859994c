package text

/** A text a screen shows: a string resource and its args. */
typealias DisplayText = FormattedText
