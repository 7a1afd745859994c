package financial

import androidx.lifecycle.ViewModel

/** The financial-connections native sheet's view model: the screen it starts on. */
class NativeViewModel(val startScreen: String) : ViewModel()
