/*
 * Passes its kind and one input on to BindingFactory.
 */
package app.core

import inject.BindingFactory

class CoreFactory(input: Any?, kind: Int) : BindingFactory(kind, input)
