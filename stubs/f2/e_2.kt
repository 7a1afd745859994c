package f2

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat
import contentinfo.ContentBuilder
import contentinfo.ContentPayload

/** androidx.core's ContentInfoCompat builder below API 31 (private) under its generated name: b is the clip, c the source. */
class e_2 : ContentBuilder {
    @JvmField var b: ClipData? = null
    @JvmField var c = 0
    private var flags = 0
    private var linkUri: Uri? = null
    private var extras: Bundle? = null

    override fun a(bundle: Bundle?) { extras = bundle }

    override fun setLinkUri(uri: Uri?) { linkUri = uri }

    override fun f(flags: Int) { this.flags = flags }

    override fun build() = ContentPayload(
        ContentInfoCompat.Builder(b!!, c).setFlags(flags).setLinkUri(linkUri).setExtras(extras).build()
    )
}
