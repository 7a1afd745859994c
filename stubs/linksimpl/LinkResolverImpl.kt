package linksimpl

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import dynamiclinks.PendingLinkData
import links.LinkData
import links.LinkResolver

/**
 * Firebase Dynamic Links' implementation, whose lookup server can't be had: a link is resolved
 * from its long form, `link` the deep link, `amv` the minimum app version and each `utm_*`
 * parameter a UTM parameter, clicked now. `api` runs lookup calls as Play services' GoogleApi does.
 */
class LinkResolverImpl(val analytics: Any?) : LinkResolver() {
    val api = Api()

    override fun resolve(intent: Intent): Task<LinkData> = api.doWrite(LinkLookupCall(analytics, intent.dataString))

    class Api {
        // Runs the call at once, so the task is complete when returned, unlike GoogleApi's
        // doWrite.
        fun doWrite(call: LinkLookupCall): Task<LinkData> {
            val source = TaskCompletionSource<LinkData>()
            try {
                source.setResult(call.call())
            } catch (e: Exception) {
                source.setException(e)
            }
            return source.task
        }
    }
}

class LinkLookupCall(val analytics: Any?, val url: String?) {
    fun call(): LinkData {
        val uri = Uri.parse(url)
        val utm = Bundle()
        for (name in uri.queryParameterNames) {
            if (name.startsWith("utm_")) utm.putString(name, uri.getQueryParameter(name))
        }
        val data = PendingLinkData.Data(
            uri.getQueryParameter("link"),
            System.currentTimeMillis(),
            uri.getQueryParameter("amv")?.toInt() ?: 0
        )
        return PendingLinkData(data, PendingLinkData.Utm(utm))
    }
}
