package app.flow2

/** kotlinx.coroutines' UNINITIALIZED null surrogate (internal in the library), under the name FlowCombiner reads. */
internal val UNSET: Any = Any()
