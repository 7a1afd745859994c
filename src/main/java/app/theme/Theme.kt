package app.theme

/** The app's theme: the colour of its text (a packed Color). */
class Theme(@JvmField val textColor: Long)
