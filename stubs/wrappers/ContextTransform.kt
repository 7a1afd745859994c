package wrappers

/** The draw transform a draw context makes (Compose's asDrawTransform): context is that draw context. */
class ContextTransform(@JvmField val context: Any?)
