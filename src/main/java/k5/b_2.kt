package k5

import android.app.Activity
import android.os.AsyncTask
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.URL

/**
 * The authorization task: loads the page at the URL it is given off the main thread and hands
 * its response to the callback, while the activity and the callback are still there.
 */
class b_2(
    private val activity: WeakReference<Activity>,
    private val callback: WeakReference<c_2>
) : AsyncTask<String?, Void, String?>() {
    /**
     * Only the first URL is read. A bad or null URL, or a failed read, gives null rather than
     * throwing.
     */
    override fun doInBackground(vararg urls: String?): String? =
        try {
            URL(urls[0]).readText()
        } catch (e: IOException) {
            null
        }

    /**
     * Runs on the main thread. Nothing is delivered once the activity or the callback has been
     * collected.
     */
    override fun onPostExecute(response: String?) {
        val callback = callback.get()
        if (activity.get() != null && callback != null) {
            callback.a(response)
        }
    }
}
