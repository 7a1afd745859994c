package sd

/** A payment-sheet SDK's error reporter (not served under this name); only its type is used here. */
interface e_2
