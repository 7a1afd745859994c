package inject

/** A component provider: javax.inject's `Provider`. */
typealias ValueProvider = javax.inject.Provider<Any?>
