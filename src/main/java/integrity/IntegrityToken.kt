package integrity

/** A token the integrity service gives. */
class IntegrityToken
