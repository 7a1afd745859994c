package wb

/** A callback a bound callback registers (Za.B_2.n) under its generated name. */
class j2_2
