/*
 * A binding factory over three inputs, handing its kind to the base first.
 */
package app.link

import inject.BindingFactory

class TripleFactory(first: Any?, second: Any?, third: Any?, kind: Int) : BindingFactory(kind, first, second, third)
