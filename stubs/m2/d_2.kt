package m2

/** Kotlin's Function1 under a second generated name: the same as mf.c_2. */
typealias d_2 = mf.c_2
