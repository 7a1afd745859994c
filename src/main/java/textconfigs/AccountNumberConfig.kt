package textconfigs

import androidx.compose.ui.text.input.VisualTransformation
import kotlinx.coroutines.flow.MutableStateFlow

/** The config of an account-number field: its label, how its text shows, its trailing icon and loading state. */
class AccountNumberConfig {
    /**
     * Zero and null are the defaults until a caller assigns these fields.
     */
    var label = 0
    var visualTransform: VisualTransformation? = null
    var trailingIcon: MutableStateFlow<Any?>? = null
    var loading: MutableStateFlow<Boolean>? = null
}
