package J

/** AndroidX activity's OnBackPressedDispatcher under its generated name. */
typealias y_2 = androidx.activity.OnBackPressedDispatcher
