package measure

/** A value a no-op view callback takes (outside code); no member is called. */
interface ViewNode
