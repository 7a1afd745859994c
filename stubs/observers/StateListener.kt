package observers

/** WorkManager's `ConstraintListener`: told a tracker's state. */
fun interface StateListener {
    fun onStateChanged(state: Any?)
}
