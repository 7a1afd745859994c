/*
 * Hands its three inputs to BindingFactory, kind first, adding no behaviour of its own.
 */
package state

import inject.BindingFactory

class StateFactory(first: Any?, second: Any?, third: Any?, kind: Int) : BindingFactory(kind, first, second, third)
