/*
 * Turns pending dynamic link data into a map with three keys. The deep link goes under "link", the
 * UTM parameters under "utmParameters" and the click details under "android". Null data gives
 * null.
 */
package app.compose.helpers

import android.net.Uri
import android.os.Bundle
import dynamiclinks.PendingLinkData

fun dynamicLinkDataToMap(data: PendingLinkData?): HashMap<String, Any?>? {
    if (data == null) {
        return null
    }
    val result = HashMap<String, Any?>()
    val linkData = data.linkData
    val deepLink = linkData?.deepLink
    val link: Uri? = if (deepLink != null) Uri.parse(deepLink) else null
    result["link"] = link?.toString()
    val utmParameters = HashMap<String, Any?>()
    val utmSource = data.utmSource
    // A null UTM source reads as an empty bundle, which gives no parameters. A key whose value is
    // null throws.
    for (key in (if (utmSource == null) Bundle() else Bundle(utmSource.bundle)).keySet()) {
        utmParameters[key] = (if (utmSource == null) Bundle() else Bundle(utmSource.bundle)).get(key)!!.toString()
    }
    result["utmParameters"] = utmParameters
    val androidData = HashMap<String, Any?>()
    // Missing link data gives 0 for both entries.
    androidData["clickTimestamp"] = linkData?.clickTimestamp ?: 0L
    androidData["minimumVersion"] = linkData?.minVersion ?: 0
    result["android"] = androidData
    return result
}
