/*
 * Passes its kind and four inputs on to BindingFactory.
 */
package app.elements

import inject.BindingFactory

class ElementsFactory(a: Any?, b: Any?, c: Any?, d: Any?, kind: Int) : BindingFactory(kind, a, b, c, d)
