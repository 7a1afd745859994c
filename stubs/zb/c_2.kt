package zb

/** Accompanist navigation-material's bottom-sheet destination under its generated name: i, its content (scope, entry, composer, changed). */
class c_2(route: String, @JvmField val i: (Any?, Any?, Any?, Any?) -> Any?) : i4.v_2(route)
