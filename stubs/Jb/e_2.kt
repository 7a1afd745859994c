package Jb

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.MutableState
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** A keyboard-visibility watcher under its generated name: on each layout, whether the IME shows. */
open class e_2(private val view: View, private val state: MutableState<Boolean>) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        state.value = ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) == true
    }
}
