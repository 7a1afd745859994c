package screens

/** androidx Fragment under a readable name. */
typealias HostFragment = androidx.fragment.app.Fragment
