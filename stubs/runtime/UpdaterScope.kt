package runtime

import y0.o_2

/** Compose's SkippableUpdater under another readable name: the same updater as NodeUpdater. */
class UpdaterScope(composer: o_2) : NodeUpdater(composer)
