package menu

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder

/** appcompat's MenuBuilder and MenuBuilder.Callback under the names the code uses. */
typealias MenuModel = MenuBuilder

interface MenuCallback : MenuBuilder.Callback {
    fun onItemSelected(menu: MenuModel, menuItem: MenuItem): Boolean
    fun onModeChange(menu: MenuModel)

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem) = onItemSelected(menu, item)
    override fun onMenuModeChange(menu: MenuBuilder) = onModeChange(menu)
}
