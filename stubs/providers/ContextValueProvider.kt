package providers

import android.content.Context

/** A merged provider lambda of the SDK over a context (kind 1: the publishable key's). */
class ContextValueProvider(val context: Context, val kind: Int)
