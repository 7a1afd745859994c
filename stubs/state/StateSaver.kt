package state

/** The modal bottom sheet's state under a readable name: the same as t0.f1_2. */
class StateSaver : t0.f1_2()
