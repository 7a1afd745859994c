package model

/** The model that screens.ItemScreens shows (outside code that the tree doesn't name); no member is called. */
interface ItemModel
