package e4

/** The transport API's Transformer (event to bytes) under its generated name. */
typealias y_2 = com.google.android.datatransport.Transformer<Any?, ByteArray>
