package app.injection

import inject.BindingFactory

/**
 * The scoped input is the only input, and it follows the kind.
 */
class LazyFactory(scoped: Any?, kind: Int) : BindingFactory(kind, scoped)

/** The mode module. */
class ModeModule

/** A subcomponent's scope over its component. */
class ModuleScope(@JvmField val component: Any?)
