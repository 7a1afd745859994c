package x1

/** ui-text's ShaderBrushSpan under its generated name: a is its brush, c the state of its size. */
internal typealias b_2 = androidx.compose.ui.text.platform.style.ShaderBrushSpan
