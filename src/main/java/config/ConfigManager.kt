package config

import core.ObjectFactoryInitializationStrategy
import storage.ConfigStore

/** The SDK's config; app.sdk.setup.ServiceLocator calls its store [store]. */
class ConfigManager : ObjectFactoryInitializationStrategy {
    val configStore = ConfigStore()
    /**
     * A getter for the same instance: store and configStore are always one object.
     */
    val store get() = configStore
}
