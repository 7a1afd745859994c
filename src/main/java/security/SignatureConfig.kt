package security

/** Looked up before the signature check; the accepted certificate hashes sit in the check itself. */
class SignatureConfig
