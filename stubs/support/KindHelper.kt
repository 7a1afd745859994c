package support

/** Kotlin's `EnumEntries` under the name the code uses. */
class KindHelper<E>(entries: List<E>) : af.c_2<E>(entries)
