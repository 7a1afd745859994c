package brand

/** The brand a header shows: its name. */
class BrandConfig(val name: String)
