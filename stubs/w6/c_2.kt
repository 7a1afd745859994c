package w6

/** The transport API's Encoding under its generated name. */
typealias c_2 = com.google.android.datatransport.Encoding
