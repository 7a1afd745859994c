package transition

import androidx.compose.animation.core.Transition

/** AnimatedVisibility's scope as its dispose test reads it: the visibility transition. */
class VisibilityTransition(@JvmField val transition: Transition<*>)
