package results

/** A pair of results. */
class ResultPair(@JvmField val first: Any?, @JvmField val second: Any?)
