package app.pending

/** A sheet state not yet applied: whether the sheet is to be shown once it is. */
class PendingState(@JvmField val active: Boolean)
