package Df

/**
 * kotlinx.coroutines' ThreadState (private in the library): the state that the thread-context
 * update fold carries; the fold reads no member of it.
 */
class ThreadState
