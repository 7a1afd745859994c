package registry

/** A key that a two-way registry files a registration under. */
class RegistrationKey
