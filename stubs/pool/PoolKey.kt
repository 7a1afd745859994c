package pool

/** Glide's Poolable: a key that a key pool keeps for reuse. */
interface PoolKey
