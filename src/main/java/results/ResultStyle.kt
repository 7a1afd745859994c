package results

/** How a result is shown: the colour of its message (ARGB). */
class ResultStyle(@JvmField val color: Int)
