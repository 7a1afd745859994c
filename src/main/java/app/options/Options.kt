package app.options

/** The options to pick one from. */
class Options(@JvmField val items: List<String>)
