package v7

/** Stand-in for the measurement store's writable connection (not served): keeps the records written. */
class N1_2 {
    val written = ArrayList<d_2>()
}
