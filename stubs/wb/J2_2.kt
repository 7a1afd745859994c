package wb

/** A request a bound callback hands on (Xa.A_2.a) under its generated name. */
class J2_2(@JvmField val value: Any?)
