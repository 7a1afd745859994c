package y1

import androidx.compose.ui.text.style.TextAlign

/** Compose's TextAlign under its generated name, made from its value (1 Left ... 3 Center ... 6 End). */
class i_2(@JvmField val value: Int) {
    /**
     * A value outside 1..6 gives Unspecified.
     */
    val align: TextAlign
        get() = TextAlign.values().getOrElse(value - 1) { TextAlign.Unspecified }
}
