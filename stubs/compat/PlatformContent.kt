package compat

import android.view.ContentInfo

/** androidx.core's ContentInfoCompat API 31 implementation: the platform ContentInfo it wraps. */
class PlatformContent(val info: ContentInfo)
