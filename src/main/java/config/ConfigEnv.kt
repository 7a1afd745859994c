package config

import core.ObjectFactory

/** The config server of each environment. Their hosts are not in the checkout: all are served at the "baseUrl" launch param. */
enum class ConfigEnv {
    SIMULATOR_UAT,
    API_STAGE,
    SIMULATOR_STAGE,
    API_PRODUCTION;

    /**
     * Every constant gives the same value. The param is read on each access, and the cast throws
     * if it is not a String.
     */
    val baseUrl: String get() = ObjectFactory.getParam("baseUrl") as String
}
