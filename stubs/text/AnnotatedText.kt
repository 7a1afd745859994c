package text

import androidx.compose.ui.text.AnnotatedString

/** Compose's AnnotatedString: annotationsAt(start, end, tag) is getStringAnnotations(tag, start, end). */
class AnnotatedText(val text: AnnotatedString) {
    fun annotationsAt(start: Int, end: Int, tag: String) = text.getStringAnnotations(tag, start, end)
}
