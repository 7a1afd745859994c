package config

/** How a form section is shown: its title. */
class SectionConfig(@JvmField val title: String)
