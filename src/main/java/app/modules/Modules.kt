/*
 * A module factory that hands one input and its kind to the base, an empty supplier type, and a
 * singleton whose fields each hold one static factory or the supplier, created when the object is
 * first used.
 */
package app.modules

import app.factories.StaticFactory
import inject.BindingFactory

class ModuleFactory(input: Any?, kind: Int) : BindingFactory(kind, input)

class ModuleSupplier

/** The sheet graph's static module factories. */
object Modules {
    @JvmField val clientFactory = StaticFactory()
    @JvmField val baseFactory = StaticFactory()
    @JvmField val workerFactory = StaticFactory()
    @JvmField val supplier = ModuleSupplier()
    @JvmField val reporterFactory = StaticFactory()
    @JvmField val sheetSelectorFactory = StaticFactory()
}
