package cache

/** The entry type of a merged library class's static cache field; nothing reads or fills it. */
class CacheEntry
