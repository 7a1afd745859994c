package chain

/** A subcomponent builder over its component. */
class ChainFactory(@JvmField val component: Any, @JvmField val kind: Int)

/** A second subcomponent builder over its component. */
class ChainFactoryB(@JvmField val component: Any, @JvmField val kind: Int)
