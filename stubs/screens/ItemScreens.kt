package screens

import measure.LayoutState
import model.ItemModel
import runtime.Composer
import widgets.ItemState

/**
 * An item screen of outside code that the tree doesn't name: nothing tells what it shows, so this
 * plain stand-in takes its model and states and emits nothing.
 */
object ItemScreens {
    @JvmStatic
    fun show(model: ItemModel, state: ItemState, layoutState: LayoutState, composer: Composer, changed: Int) {
    }
}
