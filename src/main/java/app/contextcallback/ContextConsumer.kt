package app.contextcallback

import Ze.u_2
import android.content.Context

/**
 * Ignores the context and always returns u_2.a.
 */
internal val emptyForContext: (Context) -> u_2 = { u_2.a }
