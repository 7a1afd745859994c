package flows

/** The payment SDK's derived state (a StateFlow whose value is computed when read): valueProvider gives it. */
class DerivedState(val valueProvider: () -> Any?)
