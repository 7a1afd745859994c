package Df

/**
 * kotlinx.coroutines' ThreadState (private in the library) under its generated name: the state
 * that the thread-context update fold carries; the fold reads no member of it.
 */
class w_2
