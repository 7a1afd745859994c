package app.core

import flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A form's two toggles (a checkbox each), as the flows their views collect. */
class ToggleController(val primaryFlow: MutableStateFlow<Boolean>, val secondaryFlow: StateFlow<Boolean>)
