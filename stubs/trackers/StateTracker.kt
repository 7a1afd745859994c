package trackers

/** WorkManager's `ConstraintTracker` by its private current state. */
class StateTracker(@Volatile var currentState: Any?)
