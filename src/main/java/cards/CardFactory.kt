/*
 * A BindingFactory over any number of inputs, always of kind -1.
 */
package cards

import inject.BindingFactory

class CardFactory(vararg inputs: Any?) : BindingFactory(-1, *inputs)
