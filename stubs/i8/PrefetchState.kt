package i8

/** Foundation's LazyLayoutPrefetchState under the name the code uses (a plain holder: the prefetcher below only has to be made). */
class PrefetchState
