/*
 * Passes its inputs to BindingFactory, with -1 as first argument.
 */
package core

import inject.BindingFactory

class CoreFactory(vararg inputs: Any?) : BindingFactory(-1, *inputs)
