package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import formatting.ErrorFormatter
import rows.DetailInfo
import rows.StatusInfo
import y0.compose

/** A screen's theme: the colour of its text (ARGB). */
class WidgetTheme(@JvmField val textColor: Int)

/** The sheet's rows. */
object WidgetComposables {
    /** A field's label over its error, if any. */
    @JvmStatic
    fun labeledField(label: String, modifier: Modifier, error: ErrorFormatter, composer: Composer, changed: Int) = composer.compose(0) {
        // The modifier goes to the column alone, covering label and error together.
        Column(modifier) {
            BasicText(label)
            // With a null message nothing is drawn beneath the label.
            error.message?.let { BasicText(it) }
        }
    }

    /** A label and its value, the value in the status's colour. */
    @JvmStatic
    fun statusRow(label: String, value: String, status: StatusInfo, composer: Composer, changed: Int) = composer.compose(0) {
        Row {
            BasicText(label)
            // Color reads status.color as packed ARGB, so a zero alpha byte leaves the value
            // invisible.
            BasicText(value, style = TextStyle(Color(status.color)))
        }
    }

    /** A label and its value over the detail's note. */
    @JvmStatic
    fun detailRow(label: String, value: String, detail: DetailInfo, composer: Composer, changed: Int) = composer.compose(0) {
        Column {
            Row {
                BasicText(label)
                BasicText(value)
            }
            BasicText(detail.note)
        }
    }
}
