package session

import authflow.AuthArgs
import inject.BindingFactory

/**
 * Kind -1 goes to BindingFactory; inputs pass through in order.
 */
class SessionFactory(vararg inputs: Any?) : BindingFactory(-1, *inputs)

/** The feature graph's session input, read as its auth arguments. */
class SessionConfig : AuthArgs
