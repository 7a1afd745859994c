package layout

/** A screen's layout: the padding around it, in dp. */
class LayoutState(@JvmField val padding: Float)
