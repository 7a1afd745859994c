package app.dispatch

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuHostHelper

// appcompat's package-private ActionMenuView and Toolbar fields under the generated names the code
// uses.
private fun Any.field(owner: Class<*>, name: String): Any? =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** The menu view's item-click listener. */
val ActionMenuView.W get() = field(ActionMenuView::class.java, "mOnMenuItemClickListener") as ActionMenuView.OnMenuItemClickListener?

/** The menu view's menu-builder callback. */
val ActionMenuView.R get() = field(ActionMenuView::class.java, "mMenuBuilderCallback") as MenuBuilder.Callback?

/** The toolbar's menu providers. */
val Toolbar.f0 get() = field(Toolbar::class.java, "mMenuHostHelper") as MenuHostHelper

/** The toolbar's own item-click listener. */
val Toolbar.h0 get() = field(Toolbar::class.java, "mOnMenuItemClickListener") as Toolbar.OnMenuItemClickListener?
