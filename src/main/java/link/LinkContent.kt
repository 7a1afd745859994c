package link

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import paymentsheet.compose.HeaderIconButton

/** The Link content: back, which calls [onBack], over the account's email. */
@Composable
fun LinkContent(viewModel: Mb.x_2, onBack: () -> Any?) {
    Column {
        HeaderIconButton(false, onClick = onBack)
        BasicText(viewModel.c)
    }
}
