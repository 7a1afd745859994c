/*
 * These factories hand their kind and inputs on to BindingFactory.
 */
package app.config

import inject.BindingFactory
import reporting.ErrorReporter

/** Kind 1 gives the error reporter. */
class ConfigFactory(first: Any?, second: Any?, kind: Int) : BindingFactory(kind, first, second) {
    /**
     * Kind 1 builds a new ErrorReporter on each call, and every other kind defers to
     * BindingFactory.
     */
    override fun get(): Any? = if (kind == 1) ErrorReporter() else super.get()
}

class MultiFactory : BindingFactory {
    constructor(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, kind: Int) : super(kind, a, b, c, d, e)

    /**
     * Without a kind, -1 is passed.
     */
    constructor(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?) : super(-1, a, b, c, d, e)
}
