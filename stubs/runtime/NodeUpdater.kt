package runtime

/** Compose's SkippableUpdater (the node's modifier updater) over the composer wrapper. */
class NodeUpdater(@JvmField val composer: Composer)
