/*
 * Passes its kind first, then its three inputs, to BindingFactory.
 */
package resources

import inject.BindingFactory

class ResourceFactory(a: Any?, b: Any?, c: Any?, kind: Int) : BindingFactory(kind, a, b, c)
