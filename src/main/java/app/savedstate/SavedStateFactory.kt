/*
 * A binding factory over one input, handing its kind to the base first.
 */
package app.savedstate

import inject.BindingFactory

class SavedStateFactory(input: Any?, kind: Int) : BindingFactory(kind, input)
