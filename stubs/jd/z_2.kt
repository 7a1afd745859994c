package jd

/** compose-ui's InputMethodManagerImpl under its generated name: b is the view it serves (private in the library). */
class z_2(@JvmField val b: Any?)
