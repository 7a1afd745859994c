package provider

/** The selection's source: the id picked, if any. */
fun interface ValueProvider {
    fun selectedId(): String?
}
