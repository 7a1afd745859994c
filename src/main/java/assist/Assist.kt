/*
 * Binding factories that hand their inputs and kind to BindingFactory; AssistGraph always uses
 * kind -1.
 */
package assist

import inject.BindingFactory

class AssistFactory(a: Any?, b: Any?, c: Any?, d: Any?, kind: Int) : BindingFactory(kind, a, b, c, d)

class AssistGraph(vararg inputs: Any?) : BindingFactory(-1, *inputs)
