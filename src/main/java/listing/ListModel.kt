package listing

/** A list's items. */
class ListModel(@JvmField val items: List<String>)
