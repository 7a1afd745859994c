package contentinfo

import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat
import compat.PlatformContent

/** androidx.core's ContentInfoCompat builder (a = extras, f = flags) under the names the code uses. */
interface ContentBuilder {
    fun a(bundle: Bundle?)
    fun setLinkUri(uri: Uri?)
    fun f(flags: Int)
    fun build(): ContentPayload
}

/** androidx.core's ContentInfoCompat: the content a builder made; from API 31 it wraps the platform's. */
class ContentPayload(val compat: ContentInfoCompat) {
    constructor(content: PlatformContent) : this(ContentInfoCompat.toContentInfoCompat(content.info))

    val content get() = PlatformContent(compat.toContentInfo())
}
