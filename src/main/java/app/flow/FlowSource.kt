package app.flow

/** A flow source that a merged constructor takes; nothing in the tree reads it. */
interface FlowSource
