package runtime

/** Compose's SkippableUpdater under another readable name: the same as NodeUpdater. */
class ComposerUpdater(composer: Composer) : NodeUpdater(composer)
