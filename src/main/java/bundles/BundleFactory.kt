/*
 * Passes eight inputs and a kind, in order, to BindingFactory's constructor.
 */
package bundles

import inject.BindingFactory

class BundleFactory(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, f: Any?, g: Any?, h: Any?, kind: Int) :
    BindingFactory(kind, a, b, c, d, e, f, g, h)
