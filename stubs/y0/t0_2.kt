package y0

/** Compose's SkippableUpdater (the node's modifier updater) under its generated name: the same as runtime.NodeUpdater. */
open class t0_2(composer: o_2) : runtime.NodeUpdater(composer)
