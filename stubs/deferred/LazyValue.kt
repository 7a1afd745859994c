package deferred

/** Dagger's Lazy under the name the sheet's callbacks use. */
typealias LazyValue = dagger.Lazy<*>
