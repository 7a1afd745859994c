/*
 * Three binding factories over zero, one or two inputs, each handing its kind to the base first;
 * only CombinedFactory changes get.
 */
package app.paymentui.compose

import inject.BindingFactory
import logging.Logger

/** Kind 1 gives the logger. */
class CombinedFactory(first: Any?, second: Any?, kind: Int) : BindingFactory(kind, first, second) {
    override fun get(): Any? = if (kind == 1) Logger else super.get()
}

class IndexedFactory(kind: Int) : BindingFactory(kind)

class WrappedFactory(input: Any?, kind: Int) : BindingFactory(kind, input)
