package signup.form

import kotlinx.coroutines.flow.MutableStateFlow

/** The form's colours. */
data class ColorSpec(val primary: Long)

/** The form's view model: its state holds the colours it is drawn with. */
class FormViewModel {
    val state = MutableStateFlow(FormUiState())
}

/**
 * colors stays null until the state is replaced with one that has them.
 */
data class FormUiState(val colors: ColorSpec? = null)
