package viewmodel

import flow.MutableStateFlow

/** A form view model's toggle state: its flow. */
class ViewModelState(val toggleFlow: MutableStateFlow<Boolean> = MutableStateFlow(false))
