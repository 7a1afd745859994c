package transition

/** The tag ids a transition marks its views' start with (nanoTime) and clears their end mark under; -1 for none. */
class ViewTagger(val startTagId: Int, val endTagId: Int)
