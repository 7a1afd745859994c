package keyboard

import android.view.View
import androidx.compose.runtime.MutableState

/** The keyboard-visibility watcher under its readable name: the same as Jb.e_2. */
class GlobalLayoutWatcher(view: View, state: MutableState<Boolean>) : Jb.e_2(view, state)
