package app.collections

import app.iteration.ListIteratorWrapper

/**
 * Kotlin's list builder (buildList's list, internal in the library) under the name the code uses:
 * a java.util.AbstractList over its elements whose listIterator is a ListIteratorWrapper.
 */
class PersistentList(private val elements: List<Any?>) : java.util.AbstractList<Any?>() {
    override val size get() = elements.size

    override fun get(index: Int) = elements[index]

    /**
     * Iterator writes miss this list.
     */
    override fun listIterator(index: Int): MutableListIterator<Any?> = ListIteratorWrapper(elements.toMutableList().listIterator(index))
}
