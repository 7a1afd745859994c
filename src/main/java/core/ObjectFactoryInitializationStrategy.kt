package core

/** Marks an SDK object the [ObjectFactory] makes for the SDK's own setup (its config). */
interface ObjectFactoryInitializationStrategy
