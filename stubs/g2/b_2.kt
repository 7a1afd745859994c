package g2

/** androidx.core's TouchExplorationStateChangeListener under its generated name. */
typealias b_2 = androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener
