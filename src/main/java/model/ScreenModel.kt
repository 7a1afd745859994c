package model

/** A sheet screen's model: its title, and the label of its action if it has one. */
class ScreenModel(@JvmField val title: String, @JvmField val actionLabel: String? = null)
