package stopwork

/** WorkManager's `TimeLimiter` by its private launcher, which stops work that runs too long. */
class WorkStopper(val launcher: Any?)
