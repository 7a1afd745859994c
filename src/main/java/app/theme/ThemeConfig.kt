package app.theme

/** How a themed screen is laid out: the colour behind it (a packed Color). */
class ThemeConfig(@JvmField val backgroundColor: Long)
