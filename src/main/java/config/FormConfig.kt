package config

/** The configuration of the form for a payment method key, by its name. */
class FormConfig(@JvmField val name: String)
