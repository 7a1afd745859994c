package S3

/** Compose's EditingBuffer (the real one) under its generated name. */
typealias d_2 = androidx.compose.ui.text.input.EditingBuffer
