package animation

import androidx.compose.animation.AnimatedVisibilityScope

/** Compose's AnimatedVisibilityScope under the name the glue casts to. */
typealias VisibilityScope = AnimatedVisibilityScope
