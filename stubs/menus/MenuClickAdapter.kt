package menus

import android.view.MenuItem
import android.view.Window
import androidx.appcompat.widget.Toolbar
import events.ManageEvent

/** ToolbarActionBar's toolbar menu listener (appcompat's): hands the click to the window's callback. */
class MenuClickAdapter(val owner: Any?) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem) =
        (owner as ManageEvent).delegate.callback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item)
}
