package N0

/** DataStore's file producer (a Function0) under its generated name. */
typealias b_2 = () -> Any?
