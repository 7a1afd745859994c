package n1

/** ui-text's AndroidParagraph under its generated name. */
internal typealias a_2 = androidx.compose.ui.text.AndroidParagraph
