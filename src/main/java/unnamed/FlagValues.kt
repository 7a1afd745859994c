package unnamed

/** A message carrying one flag, written by the codec under its own tag. */
data class ToggleValue(val flag: Boolean?)

/** A message carrying one flag, written by the codec under its own tag. */
data class FlagValue(val flag: Boolean?)
