package unnamed

/** A feature of the SDK's screens: its title and its two actions' labels. */
class FeatureItem(val title: String, val primaryLabel: String, val secondaryLabel: String)
