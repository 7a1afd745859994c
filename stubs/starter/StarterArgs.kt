package starter

/** The payment browser auth's starter arguments: the URL to open. */
class StarterArgs(val url: String)
