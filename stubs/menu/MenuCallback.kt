package menu

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder

/** appcompat's MenuBuilder.Callback under the names the code uses. */
interface MenuCallback : MenuBuilder.Callback {
    fun onItemSelected(menu: MenuBuilder, menuItem: MenuItem): Boolean
    fun onModeChange(menu: MenuBuilder)

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem) = onItemSelected(menu, item)
    override fun onMenuModeChange(menu: MenuBuilder) = onModeChange(menu)
}
