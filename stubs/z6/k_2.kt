package z6

/** The transport runtime's EncodedPayload under its generated name. */
typealias k_2 = com.google.android.datatransport.runtime.EncodedPayload
