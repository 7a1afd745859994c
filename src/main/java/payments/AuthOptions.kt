package payments

/** Options for authenticating a payment. */
class AuthOptions
