package w6

/** The transport API's Priority under its generated name. */
typealias d_2 = com.google.android.datatransport.Priority
