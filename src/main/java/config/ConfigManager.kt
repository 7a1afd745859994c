package config

import storage.ConfigStore

class ConfigManager {
    val configStore = ConfigStore()
}
