package blocks

/** A block that a [BlockFactory] makes. */
interface Block
