/*
 * Binding factories for the dependency graph, all built on BindingFactory. PairFactory makes a new
 * PaymentRepository for kind 5 and a new IntentLauncher for kind 8, and hands every other kind to
 * the base. CompositeFactory and ContextFactory only pass their inputs on, with kind -1 when no
 * kind is given.
 */
package linking

import core.IntentLauncher
import core.LazyProvider
import inject.BindingFactory
import transactions.PaymentRepository

/** Kind 8 gives the intent launcher, kind 5 the payment repository. */
class PairFactory(first: Any?, second: Any?, kind: Int) : BindingFactory(kind, first, second), LazyProvider {
    /**
     * Each call builds a fresh object, so nothing is cached here.
     */
    override fun get(): Any? =
        when (kind) {
            5 -> PaymentRepository()
            8 -> IntentLauncher()
            else -> super.get()
        }
}

class CompositeFactory : BindingFactory {
    constructor(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, kind: Int) : super(kind, a, b, c, d, e)

    constructor(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?) : super(-1, a, b, c, d, e)
}

class ContextFactory(application: Any?) : BindingFactory(-1, application)

/** Where links come from. */
class LinkSource
