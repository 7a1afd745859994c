package u2

/** DataStore's SingleProcessDataStore companion under its generated name: c is the set of active files' paths, d its lock. */
object Q {
    @JvmField
    val c = mutableSetOf<String>()

    @JvmField
    val d = Any()
}
