package googlepay

/** A Google Pay launcher's result: whether it completed, and its error if it failed. */
class AddressMode(val completed: Boolean, val error: Throwable?)
