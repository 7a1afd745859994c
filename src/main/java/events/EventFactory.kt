/*
 * Passes its inputs to BindingFactory, with -1 as first argument.
 */
package events

import inject.BindingFactory

class EventFactory(vararg inputs: Any?) : BindingFactory(-1, *inputs)
