package dynamiclinks

import android.os.Bundle

/**
 * Firebase Dynamic Links' `PendingDynamicLinkData`, read by its inner fields: the link's data
 * (deep link, click time, minimum app version) and its UTM parameters.
 */
class PendingLinkData(val linkData: Data?, val utmSource: Utm?) {
    class Data(val deepLink: String?, val clickTimestamp: Long, val minVersion: Int)

    class Utm(val bundle: Bundle)
}
