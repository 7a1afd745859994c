package config

/** Provides the payment configuration lazily: a javax.inject Provider. */
typealias PaymentConfigProvider = inject.ValueProvider
