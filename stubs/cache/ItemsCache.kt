package cache

/** Cached items by key. */
class ItemsCache(val items: Map<*, *>)
