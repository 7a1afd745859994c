package p1

import androidx.compose.ui.text.android.selection.WordIterator
import java.util.Locale

/** ui-text's word boundary for a text in a locale, under its generated name: the real WordIterator over the whole text. */
internal fun a_2(locale: Locale, text: CharSequence) = WordIterator(text, 0, text.length, locale)
