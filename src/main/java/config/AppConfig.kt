package config

/** The app's configuration, one per object factory. */
class AppConfig
