package core

/** A provider that is read when its value is needed. */
interface LazyProvider : ke.h

/**
 * Has no members; an instance carries nothing but its type.
 */
class IntentLauncher

class FlowController
