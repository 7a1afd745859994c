package widgets

/** The item state that screens.ItemScreens takes (outside code that the tree doesn't name); no member is called. */
interface ItemState
