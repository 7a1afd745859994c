package profiles

/** A block that a [blocks.BlockFactory] makes without a size. */
interface ProfileBlock
