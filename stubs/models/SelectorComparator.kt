package models

/** Kotlin's compareBy(selector) comparator under the name the code uses; kind is the merged lambda's. */
class SelectorComparator<T>(selector: (T) -> Comparable<*>?, val kind: Int) : Comparator<T> by compareBy(selector)
