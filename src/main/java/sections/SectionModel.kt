package sections

/** An editable section: its title and its value. */
class SectionModel(@JvmField val title: String, @JvmField val value: String)
