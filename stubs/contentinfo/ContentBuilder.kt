package contentinfo

import android.net.Uri
import android.os.Bundle
import compat.PlatformContent

/** androidx.core's ContentInfoCompat builder (a = extras, f = flags) under the names the code uses. */
interface ContentBuilder {
    fun a(bundle: Bundle)
    fun setLinkUri(uri: Uri)
    fun f(flags: Int)
    fun build(): ContentPayload
}

/** androidx.core's ContentInfoCompat: the content a builder made. */
class ContentPayload(val content: PlatformContent)
