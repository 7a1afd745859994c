package app.settings

/** A list of saved items to manage: its title and the items. */
class Settings(@JvmField val title: String, @JvmField val items: List<String>)
