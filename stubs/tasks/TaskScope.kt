package tasks

/** A library's task scope that a merged constructor takes; nothing in the tree reads it. */
interface TaskScope
