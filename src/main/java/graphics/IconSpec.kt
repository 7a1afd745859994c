package graphics

/** An icon: its drawable id and its description. */
class IconSpec(@JvmField val resId: Int, @JvmField val description: String)
