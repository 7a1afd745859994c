/*
 * Passes its kind and seven inputs on to BindingFactory.
 */
package app.customer

import inject.BindingFactory

class CustomerFactory(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, f: Any?, g: Any?, kind: Int) :
    BindingFactory(kind, a, b, c, d, e, f, g)
