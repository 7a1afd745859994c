package v1

/** ui-text's AndroidParagraphIntrinsics under its generated name. */
internal typealias c_2 = androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
