/*
 * Hands its four inputs to BindingFactory, kind first, adding no behaviour of its own.
 */
package tasks

import inject.BindingFactory

class TaskFactory(a: Any?, b: Any?, c: Any?, d: Any?, kind: Int) : BindingFactory(kind, a, b, c, d)
