package app.iteration

/** The list builder's iterator (internal in the library) under the name the code uses. */
class ListIteratorWrapper(iterator: MutableListIterator<Any?>) : MutableListIterator<Any?> by iterator
