package clock

/** Play services' Clock (the real one) under the name the code uses. */
typealias Clock = com.google.android.gms.common.util.Clock
