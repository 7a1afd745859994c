package wrappers

/** Holds a provider that a component method reads. */
class ProviderWrapper(@JvmField val provider: Any?)
