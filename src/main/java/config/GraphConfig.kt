package config

import inject.BindingFactory

/** The configuration module of the payment graphs. */
class ConfigModule

/**
 * The inputs are spread in order after kind -1.
 */
class ConfigFactory(vararg inputs: Any?) : BindingFactory(-1, *inputs)

class SheetSettings
