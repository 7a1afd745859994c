package toolbars

import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import app.dispatch.f0
import app.dispatch.h0

/** Toolbar's listener on its menu view (appcompat's): the toolbar's menu providers, then its own listener. */
class ToolbarMenuListener(val toolbar: Toolbar) : ActionMenuView.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem) =
        toolbar.f0.onMenuItemSelected(item) || toolbar.h0?.onMenuItemClick(item) == true
}
