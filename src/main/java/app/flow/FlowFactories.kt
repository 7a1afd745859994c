/*
 * Binding factories: one passes its kind and input, one passes kind -1 and any inputs.
 */
package app.flow

import inject.BindingFactory

class FlowFactory(input: Any?, kind: Int) : BindingFactory(kind, input)

class InputsFactory(vararg inputs: Any?) : BindingFactory(-1, *inputs)
