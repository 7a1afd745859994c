package i8

/**
 * A merged library class under its generated name; kind picks its role. Kind 10 is the text
 * library's platform locale: b holds the java.util.Locale.
 */
class h(@JvmField val b: Any?, @JvmField val kind: Int)
