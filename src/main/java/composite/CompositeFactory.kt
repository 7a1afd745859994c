/*
 * Binds three inputs through BindingFactory, under a kind the caller chooses.
 */
package composite

import inject.BindingFactory

class CompositeFactory(first: Any?, second: Any?, third: Any?, kind: Int) : BindingFactory(kind, first, second, third)
