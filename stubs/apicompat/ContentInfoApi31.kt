package apicompat

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

/** androidx.core's API 31 calls on the platform ContentInfo.Builder. */
object ContentInfoApi31 {
    fun newBuilder(clip: ClipData, source: Int) = ContentInfo.Builder(clip, source)
    fun setExtras(builder: ContentInfo.Builder, extras: Bundle?) { builder.setExtras(extras) }
    fun setLinkUri(builder: ContentInfo.Builder, uri: Uri?) { builder.setLinkUri(uri) }
    fun setFlags(builder: ContentInfo.Builder, flags: Int) { builder.setFlags(flags) }
}
