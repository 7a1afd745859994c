/*
 * Hands its five inputs to BindingFactory, kind first, adding no behaviour of its own.
 */
package services

import inject.BindingFactory

class ServiceFactory(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, kind: Int) : BindingFactory(kind, a, b, c, d, e)
