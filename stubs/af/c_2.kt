package af

/** Kotlin's `EnumEntries` (sealed in the library) under its generated name: the entries it is given. */
open class c_2<E>(entries: List<E>) : List<E> by entries
