package app.contextcallback

import android.content.Context

/**
 * Ignores the context and always returns the empty set.
 */
internal val emptyForContext: (Context) -> Set<Nothing> = { emptySet() }
